package ads.mediation.adapter;

import Annotations.NonNull;

import android.view.View;

/**
 * ReadyViewProvider extends this and adds isReady().
 */
public interface ViewProvider {
    /**
     * Returns the ad view that contains the mediated ad.
     */
    @NonNull
    View getView();
}

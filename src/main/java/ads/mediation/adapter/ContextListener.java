package ads.mediation.adapter;

import Annotations.NonNull;

import android.content.Context;

/**
 * The new Context is passed in and must not be null.
 */
public interface ContextListener {

    /**
     * Called when the {@link Context} changes.
     */
    void onContextChanged(@NonNull Context context);
}

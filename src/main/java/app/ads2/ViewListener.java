/*
 * Callbacks for a view being shown, attached and cleared.
 */
package app.ads2;

import android.view.View;

public interface ViewListener {
    void onShow();
    void onViewAttached(View view);
    void onCleared();
}

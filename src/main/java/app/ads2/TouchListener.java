/*
 * Passes each touch on a SearchAdWebView to its ad data processor when one is set. It always
 * returns false, so the view still handles the touch itself.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final SearchAdWebView target;

    public TouchListener(final SearchAdWebView target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        if (SearchAdWebView.getAdDataProcessor(target) == null) return false;
        SearchAdWebView.getAdDataProcessor(target).OooO0Oo(event);
        return false;
    }
}

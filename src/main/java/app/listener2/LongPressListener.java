/*
 * Listener that is given the MotionEvent of a long press.
 */
package app.listener2;

import android.view.MotionEvent;

public interface LongPressListener {
    void onLongPress(MotionEvent motionEvent);
}

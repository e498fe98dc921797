/*
 * Single-method callback that receives an Android MotionEvent and returns a boolean.
 */
package app.listener2;

import android.view.MotionEvent;

public interface TapListener {
    boolean onTap(MotionEvent motionEvent);
}

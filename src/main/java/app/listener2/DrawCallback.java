/*
 * Callback that is given a Canvas, two floats and an int to draw with.
 */
package app.listener2;

import android.graphics.Canvas;

public interface DrawCallback {
    void draw(Canvas canvas, float f, float f2, int i);
}

/*
 * Callback that receives a possibly null RectF together with a float scale.
 */
package app.gesture;

import annotations.Nullable;

import android.graphics.RectF;

public interface RectFloatListener {
    void onRectScaled(@Nullable RectF rect, float scale);
}

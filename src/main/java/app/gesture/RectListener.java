/*
 * Single-method callback that takes a RectF which may be null.
 */
package app.gesture;

import annotations.Nullable;

import android.graphics.RectF;

public interface RectListener {
    void onRectChanged(@Nullable RectF rect);
}

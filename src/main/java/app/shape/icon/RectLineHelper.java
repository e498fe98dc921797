/*
 * Adds a line to x at the rect's vertical center offset by yAdjust.
 */
package app.shape.icon;

import android.graphics.Path;
import android.graphics.Rect;

public final class RectLineHelper {
    public static void addCenterYLine(Rect rect, float yAdjust, Path path, float x) {
        path.lineTo(x, rect.exactCenterY() + yAdjust);
    }
}

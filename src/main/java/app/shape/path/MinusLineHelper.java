package app.shape.path;

import android.graphics.Path;
import android.graphics.Rect;

public final class MinusLineHelper {
    // Draws the line and hands back the horizontal center of the bounds.
    public static int addOffsetLineMinus(float start, float offset, Path path, float width, Rect bounds) {
        // Mirror of the plus helper: the y here is start minus offset.
        path.lineTo(width, start - offset);
        return bounds.centerX();
    }
}

package app.shape.path;

import android.graphics.Path;
import android.graphics.Rect;

public final class PlusLineHelper {
    // Draws the line and hands back the horizontal center of the bounds.
    public static int addOffsetLine(float start, float offset, Path path, float width, Rect bounds) {
        // The point drawn is (width, start + offset); width is used as an absolute x.
        path.lineTo(width, start + offset);
        return bounds.centerX();
    }
}

package app.shape;

import android.graphics.Path;
import android.graphics.Rect;

import icon.IconParams;

/** The outline of a shape with no preset type: its bounding rectangle. */
public final class FallbackShapeBuilder {

    public static Object build(IconParams params, Rect bounds) {
        Path path = new Path();
        path.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        return path;
    }
}

/*
 * Picks the typed shape builder when the params carry a shape type, else the fallback builder.
 */
package app.shape;

import android.graphics.Rect;

import icon.IconParams;

public class ShapeRouter {
    public static Object createShape(IconParams params, Rect bounds) {
        if (params.hasShapeType()) {
            return TypedShapeBuilder.build(params, bounds);
        }
        return FallbackShapeBuilder.build(params, bounds);
    }
}

package app.shape;

import android.graphics.Rect;

import app.shape.icon.IconPaths;
import app.shape.path2.PolygonPathFactoryB;
import icon.IconParams;

/**
 * Builds a preset autoshape by its type: each shape family is asked in turn and the first that
 * knows the type answers, with a Path or a list of PathBuilder parts; null when none does.
 */
public final class TypedShapeBuilder {

    public static Object build(IconParams params, Rect bounds) {
        Object shape = ui.shapes.ShapeFactory.createShape(params, bounds);
        if (shape == null) {
            shape = app.shape2.ShapeFactory.buildShapes(params, bounds);
        }
        if (shape == null) {
            shape = PolygonPathFactoryB.createPath(params, bounds);
        }
        if (shape == null) {
            shape = IconPaths.buildShape(params, bounds);
        }
        return shape;
    }
}

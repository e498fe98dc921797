/*
 * Builds an Android Path outline for an icon from its IconParams and a target Rect. createPath
 * switches on the shape type and passes the call to a builder for one point count. Each builder
 * takes the shorter side of the bounds as a square side and derives a centre and two sizes from
 * it, using defaults or one extra param. It passes these to MapProfile.createPolygonPath, scales
 * the returned path with the shared static matrix so the square stretches to the bounds' aspect,
 * and moves it by the bounds' centre. Every builder resets that matrix before scaling.
 */
package app.shape.path2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import icon.IconParams;

public class PolygonPathFactoryA {

    /**
     * One instance is shared by every builder in this class. Each call resets it before
     * post-scaling, so a scale left from an earlier call never compounds into the next path.
     */
    public static Matrix matrix = new Matrix();
    public static RectF tempBounds = new RectF();

    /**
        * 16-point path centred in bounds; a single extra param p gives the size (0.5 - p) * side.
        */
    public static Path createPolygon16(IconParams params, Rect bounds) {

        // A null array, or any length other than exactly 1, keeps the default size of 0.375 of the
        // side. For a side of 100 that is 37.5, which the int cast below truncates to 37.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        float verticalSize = squareSize * 0.375f;
        float landscapeSize = squareSize * 0.375f;

        if (extraPams != null && extraPams.length == 1) {
            verticalSize = landscapeSize = squareSize;
            // The clamp is written back into the array returned by getExtraParams, and it caps
            // only from above. A p of 0.5 or more gives size 0, a negative p gives more than half
            // the side, and a null element throws when unboxed here.
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize *= (0.5f - extraPams[0]);
            landscapeSize *= (0.5f - extraPams[0]);
        }

        // Example: side 100 and p = 0.1 give 100 * 0.4 = 40 for both sizes, with centre (50, 50).
        // Every value is truncated to int before the call.
        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine, (int)centerLine,(int) verticalSize,(int) landscapeSize, 16));
        matrix.reset();
        // Rect.width() is an int and squareSize is a float, so this is float division. One scale
        // is exactly 1 and the other is the long side over the short side; 200x100 bounds give 2
        // and 1. With an empty rect both are 0/0, which is NaN.
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        // postScale is given no pivot, so it scales about the origin. The offset afterwards moves
        // the result by the bounds' centre in absolute coordinates.
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 24-point path centred in bounds; a single extra param p gives the size (0.5 - p) * side.
        */
    public static Path createPolygon24(IconParams params, Rect bounds) {

        // Same steps and 0.375 default as the 16-point builder, passing 24 points.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        float verticalSize = squareSize * 0.375f;
        float landscapeSize = squareSize * 0.375f;

        if (extraPams != null && extraPams.length == 1) {
            verticalSize = landscapeSize = squareSize;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize *= (0.5f - extraPams[0]);
            landscapeSize *= (0.5f - extraPams[0]);
        }

        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine, (int)centerLine,(int) verticalSize,(int) landscapeSize, 24));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 32-point path centred in bounds; a single extra param p gives the size (0.5 - p) * side.
        */
    public static Path createPolygon32(IconParams params, Rect bounds) {

        // Same steps and 0.375 default as the 16-point builder, passing 32 points.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        float verticalSize = squareSize * 0.375f;
        float landscapeSize = squareSize * 0.375f;

        if (extraPams != null && extraPams.length == 1) {
            verticalSize = landscapeSize = squareSize;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize *= (0.5f - extraPams[0]);
            landscapeSize *= (0.5f - extraPams[0]);
        }

        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine, (int)centerLine,(int) verticalSize,(int) landscapeSize, 32));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 4-point path centred in bounds; a single extra param p gives the size (0.5 - p) * side.
        */
    public static Path createPolygon4(IconParams params, Rect bounds) {

        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        // The default here is 0.125 of the side, a third of the 0.375 used by the other centred
        // builders. Side 100 gives 12 after truncation.
        float verticalSize = squareSize * 0.125f;
        float landscapeSize = squareSize * 0.125f;

        if (extraPams != null && extraPams.length == 1) {
            verticalSize = landscapeSize = squareSize;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize *= (0.5f - extraPams[0]);
            landscapeSize *= (0.5f - extraPams[0]);
        }

        float centerLine = squareSize / 2f;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine, (int)centerLine,(int) verticalSize,(int) landscapeSize, 4));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 8-point path centred in bounds; a single extra param p gives the size (0.5 - p) * side.
        */
    public static Path createPolygon8(IconParams params, Rect bounds) {

        // Same steps and 0.375 default as the 16-point builder, passing 8 points.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        float verticalSize = squareSize * 0.375f;
        float landscapeSize = squareSize * 0.375f;

        if (extraPams != null && extraPams.length == 1) {
            verticalSize = landscapeSize = squareSize;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize *= (0.5f - extraPams[0]);
            landscapeSize *= (0.5f - extraPams[0]);
        }

        float centerLine = squareSize / 2f;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine, (int)centerLine,(int) verticalSize,(int) landscapeSize, 8));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 5-point path; shifted down by half of the height it grows beyond bounds after scaling.
        */
    public static Path createPolygon5Offset(IconParams params, Rect bounds) {

        params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        // Both sizes come only from fixed factors of the side. Side 100 gives 105.146 by 110.557,
        // with 0.2 of each (21 and 22 after truncation) and centre (52, 55) passed to the path
        // builder.
        float horizontalSize = squareSize * 1.05146f;
        float verticalSize = squareSize * 1.10557f;

        float pathWidth = horizontalSize * 0.2f;
        float pathHeight = verticalSize * 0.2f;


        Path originPath = (MapProfile.createPolygonPath((int)(horizontalSize / 2), (int)(verticalSize / 2), (int) pathWidth, (int) pathHeight, 5));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        // yAfterScale is the vertical size after the height scale, and the path moves down by half
        // of how far it exceeds the bounds height. For 100x100 bounds: (110.557 - 100) / 2 ≈ 5.28
        // below the centre.
        float yAfterScale = verticalSize * bounds.height() / squareSize;
        originPath.offset(bounds.centerX(), bounds.centerY() + (yAfterScale - bounds.height()) / 2);
        return originPath;
    }

    /**
        * Picks the path for the icon's shape type; null for types without one.
        */
    public static Path createPath(IconParams params, Rect bounds) {
        // Shape types that are not listed return null. Types 12 and 235 share the 5-point builder.
        switch (params.getShapeType()) {
            case 92:
                return (createPolygon24(params, bounds));
            case 187:
                return (createPolygon4(params, bounds));
            case 58:
                return (createPolygon8(params, bounds));
            case 12:
            case 235:
                return (createPolygon5Offset(params, bounds));
            case 59:
                return (createPolygon16(params, bounds));
            case 60:
                return createPolygon32(params, bounds);
        }
        return null;
    }
}

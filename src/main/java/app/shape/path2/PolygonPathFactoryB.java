/*
 * Builds an Android Path outline for an icon from its IconParams and a target Rect, for more shape
 * types than the other factory in this package. createPath switches on the shape type and passes
 * the call to one builder. Each builder takes the shorter bounds side as a square side and derives
 * a centre and two sizes from it, using either defaults or extra params whose expected count
 * depends on the builder. It hands these to MapProfile.createPolygonPath, scales the result with
 * the shared static matrix to the bounds' aspect, and offsets it by the bounds' centre. The
 * centred builders here size the shape as p times the side, not (0.5 - p) times it.
 */
package app.shape.path2;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import icon.IconParams;

public class PolygonPathFactoryB {

    /**
     * One instance is shared by every builder in this class. Each builder resets it before
     * scaling, so a path never picks up the scale of an earlier call.
     */
    public static Matrix matrix = new Matrix();
    public static RectF tempBounds = new RectF();


    /**
        * 7-point path; three extra params give the ratio, width and height.
        */
    public static Path createPolygon7(IconParams params, Rect bounds) {
        // With exactly three extra params, [0] is the size ratio, [1] the width factor and [2] the
        // height factor, all relative to the square side. Any other count, or null, keeps the
        // factors 1.02572 and 1.0521 with ratio 0.32.
        Float[] extraPams = params.getExtraParams();

        float squareSize = Math.min(bounds.width(), bounds.height());
        float horizontalSize = squareSize * 1.02572f;
        float verticalSize = squareSize * 1.0521f;

        float pathWidth = horizontalSize * 0.32f;
        float pathHeight = verticalSize * 0.32f;

        // Example: side 100 with params {0.3, 1.0, 1.2} gives width 100, height 120, path sizes 30
        // and 36, and centre (50, 60). Only [0] is clamped, at 0.5, and the clamp is written back
        // into the array. [1] and [2] are used as given.
        if (extraPams != null && extraPams.length == 3) {
            horizontalSize = squareSize * extraPams[1];
            verticalSize = squareSize * extraPams[2];
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            pathWidth = horizontalSize * extraPams[0];
            pathHeight = verticalSize * extraPams[0];
        }

        // The centre is half of each size, truncated after the division. The defaults at side 100
        // give centre (51, 52) and sizes 32 and 33.
        Path originPath = (MapProfile.createPolygonPath((int)(horizontalSize / 2), (int)(verticalSize / 2), (int) pathWidth, (int) pathHeight, 7));

        matrix.reset();
        // One of these is exactly 1, and the other stretches the shape along the longer side;
        // 200x100 bounds give 2 and 1. Empty bounds make both 0/0, which is NaN.
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        // The scale is applied about the origin. The offset then moves the path by the bounds'
        // centre in absolute coordinates.
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());

        return originPath;

    }

    /**
        * 6-point path; two extra params give the ratio and the width.
        */
    public static Path createPolygon6(IconParams params, Rect bounds) {
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());
        // The height is the full side even when params are given. Two extra params set [0] as the
        // ratio and [1] as the width factor. The defaults at side 100 give width 115.47, height
        // 100, sizes 32 and 28, and centre (57, 50).
        float horizontalSize = squareSize * 1.1547f;
        float verticalSize = squareSize * 1f;

        float pathWidth = horizontalSize * 0.28f;
        float pathHeight = verticalSize * 0.28f;

        if (extraPams != null && extraPams.length == 2) {
            horizontalSize = squareSize * extraPams[1];
            verticalSize = squareSize * 1f;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            pathWidth = horizontalSize * extraPams[0];
            pathHeight = verticalSize * extraPams[0];
        }


        Path originPath = (MapProfile.createPolygonPath((int)(horizontalSize / 2), (int)(verticalSize / 2), (int) pathWidth, (int) pathHeight, 6));

        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());

        return originPath;
    }

    /**
        * 10-point path; two extra params give the ratio and the width.
        */
    public static Path createPolygon10(IconParams params, Rect bounds) {
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());
        // The height is again fixed at the side. The defaults at side 100 give width 105.146 and
        // ratio 0.42, so sizes 44 and 42 after truncation.
        float horizontalSize = squareSize * 1.05146f;
        float verticalSize = squareSize * 1f;

        float pathWidth = horizontalSize * 0.42f;
        float pathHeight = verticalSize * 0.42f;

        if (extraPams != null && extraPams.length == 2) {
            horizontalSize = squareSize * extraPams[1];
            verticalSize = squareSize * 1f;
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            pathWidth = horizontalSize * extraPams[0];
            pathHeight = verticalSize * extraPams[0];
        }


        // The int cast applies before the division here. For positive sizes this gives the same
        // centre as truncating after it: 105.146 becomes 105, then 52.
        Path originPath = (MapProfile.createPolygonPath((int) horizontalSize / 2,(int) verticalSize / 2,(int) pathWidth,(int) pathHeight, 10));

        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());

        return originPath;
    }

    /**
        * 12-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon12(IconParams params, Rect bounds) {
        // Here p is used directly as size = side * p. Because p is capped at 0.5, the size is at
        // most half the side; side 100 and p = 0.3 give 30. Without exactly one param the default
        // is 0.368, which gives 36 at side 100.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());
        float verticalSize = squareSize * 0.368f;
        float landscapeSize = squareSize * 0.368f;

        if (extraPams != null && extraPams.length == 1) {
            // The cap is written back into the array from getExtraParams. There is no lower bound,
            // so a negative p gives a negative size, and a null element throws when unboxed.
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int) centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 12));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 16-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon16(IconParams params, Rect bounds) {

        // Same steps and 0.368 default as the 12-point builder, passing 16 points.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());
        float verticalSize = squareSize * 0.368f;
        float landscapeSize = squareSize * 0.368f;

        if (extraPams != null && extraPams.length == 1) {
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2;

        Path originPath = (MapProfile.createPolygonPath((int)centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 16));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 24-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon24(IconParams params, Rect bounds) {


        // Same steps and 0.368 default as the 12-point builder, passing 24 points.
        Float[] extraPams = params.getExtraParams();
        float squareSize = Math.min(bounds.width(), bounds.height());

        float verticalSize = squareSize * 0.368f;
        float landscapeSize = squareSize * 0.368f;

        if (extraPams != null && extraPams.length == 1) {
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 24));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 32-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon32(IconParams params, Rect bounds) {


        // Same steps and 0.368 default as the 12-point builder, passing 32 points.
        Float[] extraPams = params.getExtraParams();

        float squareSize = Math.min(bounds.width(), bounds.height());
        float verticalSize = squareSize * 0.368f;
        float landscapeSize = squareSize * 0.368f;

        if (extraPams != null && extraPams.length == 1) {
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 32));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 4-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon4(IconParams params, Rect bounds) {


        Float[] extraPams = params.getExtraParams();

        float squareSize = Math.min(bounds.width(), bounds.height());

        // The default is 0.125 of the side, which gives 12 at side 100.
        float verticalSize = squareSize * 0.125f;
        float landscapeSize = squareSize * 0.125f;

        if (extraPams != null && extraPams.length == 1) {
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2f;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 4));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        originPath.offset(bounds.centerX(), bounds.centerY());
        return originPath;
    }

    /**
        * 8-point path centred in bounds; a single extra param p gives the size p * side.
        */
    public static Path createPolygon8(IconParams params, Rect bounds) {


        Float[] extraPams = params.getExtraParams();

        float squareSize = Math.min(bounds.width(), bounds.height());

        // The default here is 0.36 rather than 0.368. Both truncate to 36 at side 100 but differ
        // on larger sides: side 200 gives 72 here and 73 with 0.368.
        float verticalSize = squareSize * 0.36f;
        float landscapeSize = squareSize * 0.36f;

        if (extraPams != null && extraPams.length == 1) {
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            verticalSize = squareSize * extraPams[0];
            landscapeSize = squareSize * extraPams[0];
        }

        float centerLine = squareSize / 2f;
        Path originPath = (MapProfile.createPolygonPath((int)centerLine,(int) centerLine,(int) verticalSize,(int) landscapeSize, 8));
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

        Float[] extraPams = params.getExtraParams();

        float squareSize = Math.min(bounds.width(), bounds.height());

        float horizontalSize = squareSize * 1.05146f;
        float verticalSize = squareSize * 1.10557f;

        float pathWidth = horizontalSize * 0.2f;
        float pathHeight = verticalSize * 0.2f;

        // Three extra params override the sizes as in the 7-point builder: ratio, width factor and
        // height factor, with only the ratio clamped.
        if (extraPams != null && extraPams.length == 3) {
            horizontalSize = squareSize * extraPams[1];
            verticalSize = squareSize * extraPams[2];
            if (extraPams[0] > 0.5f) {
                extraPams[0] = 0.5f;
            }
            pathWidth = horizontalSize * extraPams[0];
            pathHeight = verticalSize * extraPams[0];
        }


        Path originPath = (MapProfile.createPolygonPath((int)(horizontalSize / 2), (int)(verticalSize / 2), (int) pathWidth, (int) pathHeight, 5));
        matrix.reset();
        float widthScale = bounds.width() / squareSize;
        float heightScale = bounds.height() / squareSize;
        matrix.postScale(widthScale, heightScale);
        originPath.transform(matrix);
        // yAfterScale uses the height after any override, so the downward shift follows the
        // params. Height factor 1.2 on 100x100 bounds gives (120 - 100) / 2 = 10, while the
        // default gives about 5.28.
        float yAfterScale = verticalSize * bounds.height() / squareSize;
        originPath.offset(bounds.centerX(), bounds.centerY() + (yAfterScale - bounds.height()) / 2);
        return originPath;
    }

    /**
        * Picks the path for the icon's shape type; null for types without one.
        */
    public static Path createPath(IconParams params, Rect bounds) {

        // Shape types that are not listed return null, and 12 and 235 share the 5-point builder.
        // Types 92, 187, 58, 59 and 60 also appear in the other factory, where the same p sizes
        // the shape as (0.5 - p) rather than p times the side.
        switch (params.getShapeType()) {
            case 92:
                return (createPolygon24(params, bounds));
            case 239:
                return (createPolygon12(params, bounds));
            case 237:
                return createPolygon7(params, bounds);
            case 236:
                return createPolygon6(params, bounds);
            case 238:
                return (createPolygon10(params, bounds));
            case 58:
                return (createPolygon8(params, bounds));
            case 12:
            case 235:
                return (createPolygon5Offset(params, bounds));
            case 187:
                return createPolygon4(params, bounds);
            case 59:
                return (createPolygon16(params, bounds));
            case 60:
                return createPolygon32(params, bounds);
        }
        return null;
    }
}

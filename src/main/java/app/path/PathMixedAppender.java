/*
 * Moves to (x0, y0), then draws a horizontal line to x equal to xx and a vertical line to y equal
 * to yy, leaving the path open.
 */
package app.path;

public final class PathMixedAppender {
    public static void appendMixed(app.text2.PathCommands path, float x0, float y0, float xx, float yy) {
        path.moveTo(x0, y0);
        path.horizontalLineTo(xx);
        path.verticalLineTo(yy);
    }
}

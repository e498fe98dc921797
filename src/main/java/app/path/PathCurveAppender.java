/*
 * Draws a line to (x0, xx) and then a vertical line to y equal to start, then closes the path; the
 * method returns nothing.
 */
package app.path;

public final class PathCurveAppender {
    public static void appendCurve(app.text2.PathCommands path, float x0, float xx, float start) {
        path.lineTo(x0, xx);
        path.verticalLineTo(start);
        path.close();
    }
}

/*
 * Creates a path that moves to (x0, y0) and then draws a line offset by (x1, y1) from that point.
 * For example, (2, 3, 4, 5) ends the line at (6, 8).
 */
package app.path;

public final class TwoSegmentPathFactory {
    public static app.text2.PathCommands twoSegmentPath(float x0, float y0, float x1, float y1) {
        app.text2.PathCommands path = new app.text2.PathCommands();
        path.moveTo(x0, y0);
        path.relativeLineTo(x1, y1);
        return path;
    }
}

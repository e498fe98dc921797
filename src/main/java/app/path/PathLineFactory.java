/*
 * Creates a new path that moves to (x0, y0) and then draws one absolute line to (x1, y1).
 */
package app.path;

public final class PathLineFactory {
    public static app.text2.PathCommands linePath(float x0, float y0, float x1, float y1) {
        app.text2.PathCommands path = new app.text2.PathCommands();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        return path;
    }
}

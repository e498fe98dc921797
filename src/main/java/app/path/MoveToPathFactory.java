/*
 * Creates a new PathCommands whose only command moves the pen to (x, y).
 */
package app.path;

public final class MoveToPathFactory {
    public static app.text2.PathCommands moveToPath(float x, float y) {
        app.text2.PathCommands path = new app.text2.PathCommands();
        path.moveTo(x, y);
        return path;
    }
}

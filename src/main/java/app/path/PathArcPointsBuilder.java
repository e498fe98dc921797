/*
 * Appends two relative line segments to the caller's path, closes the path, and returns its node
 * list.
 */
package app.path;

import java.util.List;

public final class PathArcPointsBuilder {
    public static List arcPathPoints(app.text2.PathCommands path, float x0, float y0, float end, float xx) {
        path.relativeLineTo(x0, y0);
        path.relativeLineTo(end, xx);
        path.close();
        return path.getNodes();
    }
}

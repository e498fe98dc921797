/*
 * Appends one quadTo command built from the four coordinates, in the order given, then closes the
 * path and returns its nodes.
 */
package app.path;

import java.util.List;

public final class PathPointsBuilder {
    public static List pathPoints(app.text2.PathCommands path, float t, float xa, float xb, float xc) {
        path.quadTo(t, xa, xb, xc);
        path.close();
        return path.getNodes();
    }
}

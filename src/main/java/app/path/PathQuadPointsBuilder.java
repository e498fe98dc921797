/*
 * Appends two absolute line segments ending at (x0, y0) and then (x1, y1), closes the path, and
 * returns its node list.
 */
package app.path;

import java.util.List;

public final class PathQuadPointsBuilder {
    public static List quadPathPoints(app.text2.PathCommands path, float x0, float y0, float x1, float y1) {
        path.lineTo(x0, y0);
        path.lineTo(x1, y1);
        path.close();
        return path.getNodes();
    }
}

package app.shape.path2;

import android.graphics.Path;

/** Builds the outlines the star and seal shapes are scaled from. */
public final class MapProfile {

    /**
     * A star of the given number of points centred on the origin: its points lie on the ellipse of
     * radii outerX, outerY, its notches on the ellipse of radii innerX, innerY, the first point
     * straight up.
     */
    public static Path createPolygonPath(int outerX, int outerY, int innerX, int innerY, int points) {
        Path path = new Path();
        double step = Math.PI / points;
        for (int i = 0; i < 2 * points; i++) {
            double angle = -Math.PI / 2 + i * step;
            int rx = (i % 2 == 0) ? outerX : innerX;
            int ry = (i % 2 == 0) ? outerY : innerY;
            float x = (float) (rx * Math.cos(angle));
            float y = (float) (ry * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}

/*
 * Gives a builder the raw path, then the path style taken from the icon params.
 */
package app.shape.path;

import android.graphics.Path;

import arrow.PathBuilder;
import icon.IconParams;

public final class PathApplier {
    public static void applyPath(PathBuilder builder, Path rawPath, IconParams params) {
        builder.setPath(rawPath);
        builder.setPathStyle(params.getPathStyle());
    }
}

/*
 * Mutable pair of an integer index and a graphics Path, both public.
 */
package app.ui.menu;

import android.graphics.Path;

public class PathEntry {
    public int index;
    public Path path;
}

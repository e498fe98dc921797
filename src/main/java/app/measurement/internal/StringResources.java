package app.measurement.internal;

import android.content.Context;
import android.content.res.Resources;

/** Reads a string resource by name from a package's resources. */
public final class StringResources {
    private StringResources() {}

    /** The string, or null when the package defines no string of that name. */
    public static String getString(Context context, String name, String packageName) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}

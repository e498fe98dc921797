package app.flags;

import android.net.Uri;

/** The phenotype provider's address of a package's flags. */
public final class ConfigNames {
    private ConfigNames() {}

    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}

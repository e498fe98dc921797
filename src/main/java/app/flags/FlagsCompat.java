/*
 * Holds a flag value that is nonzero on API level 31 and later and zero below it.
 */
package app.flags;

import android.os.Build;

public final class FlagsCompat {
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}

// Stand-in for an obfuscated Play services internal holding the PendingIntent flag its intents add; no served
// artifact holds it under this name. FLAG_IMMUTABLE where the platform has it (API 23 and later).
package com.google.android.gms.internal.common;

import android.app.PendingIntent;
import android.os.Build;

public final class Oooo000_2 {
    public static final int OooO00o = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    private Oooo000_2() {
    }
}

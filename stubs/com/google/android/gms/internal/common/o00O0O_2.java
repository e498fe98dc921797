// Stand-in for an obfuscated Play services internal class (com.google.android.gms.internal.common) that no
// served artifact holds: only the members the tree calls, with plain bodies.
package com.google.android.gms.internal.common;

public final class o00O0O_2 {
    /** Called before an executor is made; nothing to prepare here. */
    public static void OooO00o() {
    }
}

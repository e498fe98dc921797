// Stand-in for an obfuscated class of Play services' measurement library: the exception its shaded
// protobuf runtime throws for a malformed message. No served artifact holds it under this name.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzkp extends IOException {
    public zzkp(String message) {
        super(message);
    }

    /** The exception for bytes that are not valid UTF-8. */
    public static zzkp OooO0OO() {
        return new zzkp("Protocol message had invalid UTF-8.");
    }
}

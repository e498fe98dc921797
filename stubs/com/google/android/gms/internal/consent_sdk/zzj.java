// Stand-in for an obfuscated internal of the consent SDK (User Messaging Platform), not the real class:
// the SDK's internal error, a code and a message that turn into the public FormError. Written from the
// copies in app/consent/internal, which throw and hand it on.
package com.google.android.gms.internal.consent_sdk;

import consent.FormError;

public final class zzj extends Exception {
    private final int code;

    public zzj(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error as the public callbacks receive it. */
    public FormError zza() {
        return new FormError(code, getMessage());
    }
}

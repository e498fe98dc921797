// Stand-in for an obfuscated internal of the consent SDK (User Messaging Platform), not the real class:
// the object the consent form's side is built from (the context wrapper, the main-thread handler and the
// listener source). The copies in app/consent/internal only build it and hand it on; the form itself is
// not rebuilt.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

import app.consent.internal.ActivityContextWrapper;
import app.consent.internal.ListenerSource;

public final class zzbg {
    public final ActivityContextWrapper context;
    public final Handler handler;
    public final ListenerSource listenerSource;

    public zzbg(ActivityContextWrapper context, Handler handler, ListenerSource listenerSource) {
        this.context = context;
        this.handler = handler;
        this.listenerSource = listenerSource;
    }
}

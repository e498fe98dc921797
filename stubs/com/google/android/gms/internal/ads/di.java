// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.app.Activity;

/** Presents custom tabs: holds the session, and is told when a tab was opened from an activity. */
public class di {
    private Object session;

    /** The custom tabs session, or null when none is bound. */
    @SuppressWarnings("unchecked")
    public <T> T OooO00o() {
        return (T) session;
    }

    public void OooO0o(Activity activity) {
    }
}

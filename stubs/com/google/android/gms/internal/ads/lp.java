// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/** Checks urls for the ads bridge. */
public class lp {
    public final Context context;
    public final Object callback;

    public lp(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public void OooO00o() {
    }

    public boolean OooO0O0(String url) {
        return OooO0OO(url);
    }

    /** True for an http or https url with a host. */
    public static boolean OooO0OO(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) && uri.getHost() != null;
    }
}

// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/** Adds click signals to ad urls; here urls pass unchanged. */
public class a6 {
    public void OooO0Oo(MotionEvent event) {
    }

    public Uri OooO00o(Uri uri, Context context, View view, Activity activity) throws zzaql {
        return uri;
    }

    public Uri OooO0O0(Uri uri, Context context) throws zzaql {
        return uri;
    }
}

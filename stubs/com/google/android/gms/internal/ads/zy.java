// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.view.MotionEvent;

import java.util.List;

/** Reports clicks and impressions of a native ad; here nothing is reported. */
public class zy {
    public final yy helper;

    public zy(yy helper) {
        this.helper = helper;
    }

    public void OooO00o(List<Uri> urls) {
    }

    public void OooO0O0(List<Uri> urls) {
    }

    public void OooO0OO(MotionEvent event) {
    }

    public void OooO0Oo(Uri url, Object listener) {
    }

    public void OooO0o0(List<Uri> urls, Object listener) {
    }
}

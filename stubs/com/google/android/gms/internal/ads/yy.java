// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

public class yy {
    public View view;
    public Map<String, View> assets;

    public void OooO0O0(View view) {
        this.view = view;
    }

    public void OooO0OO(Map<String, View> assets) {
        this.assets = assets;
    }
}

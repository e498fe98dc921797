// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** The ad's web view. */
public interface pb0 {
    ViewParent getParent();

    ViewGroup.LayoutParams getLayoutParams();

    Context Oooo000();

    View OooOoo0();

    void o000OOo();

    void o000OoO(boolean paused);
}

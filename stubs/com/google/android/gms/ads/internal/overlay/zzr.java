// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad is ever served;
// every load ends in its failure callback.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/** The close button of an ad overlay: a frame holding the button. */
public class zzr extends FrameLayout {
    public final ImageButton button;

    public zzr(Context context) {
        super(context);
        button = new ImageButton(context);
        addView(button);
    }

    public static View OooO00o(zzr closeButton) {
        return closeButton.button;
    }
}

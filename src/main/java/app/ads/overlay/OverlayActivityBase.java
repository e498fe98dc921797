package app.ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.pb0;

/** Base of the overlays an ad activity hosts: the activity, what it shows, its web view and its state. */
public abstract class OverlayActivityBase {
    public final Activity activity;
    public AdOverlayInfoParcel info;
    public pb0 webView;
    public int state;

    public OverlayActivityBase(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}

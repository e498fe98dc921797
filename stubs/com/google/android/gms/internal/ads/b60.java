// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.core.AdSize;

import app.consent.internal.DeviceUtils;

/** View and device helpers: dp to pixels, adaptive banner heights, the main thread's handler, a device id. */
public class b60 {
    public static final Handler OooO0O0 = new Handler(Looper.getMainLooper());

    /** Dips to pixels on the context's display. */
    public static int OooOoo0(Context context, int dips) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics);
    }

    /**
     * The largest adaptive banner height in dp for an orientation (0 current, 1 portrait,
     * 2 landscape): 15 % of the screen's height, kept between 50 and 90; -1 without a display.
     */
    public static int OooO0o0(Context context, int orientation) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.density <= 0) {
            return -1;
        }
        int w = Math.round(metrics.widthPixels / metrics.density);
        int h = Math.round(metrics.heightPixels / metrics.density);
        int height = orientation == 1 ? Math.max(w, h) : orientation == 2 ? Math.min(w, h) : h;
        return Math.max(50, Math.min(90, Math.round(height * 0.15f)));
    }

    /** An anchored adaptive size: the width given, the height for the orientation or the minimum. */
    public static AdSize OooO0oO(Context context, int width, int minHeight, int orientation) {
        int height = OooO0o0(context, orientation);
        return new AdSize(width, height == -1 ? minHeight : height);
    }

    /** Shows the ad's placeholder (the label given) in the container, as in a layout editor's preview. */
    public void OooOOo0(ViewGroup container, Object adSize, String label) {
        addLabel(container, label);
    }

    /** Shows an error message in the container in place of the ad. */
    public void OooOOOo(ViewGroup container, Object adSize, String message, String details) {
        addLabel(container, message);
    }

    private static void addLabel(ViewGroup container, String text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        container.addView(view);
    }

    /** An id for this device: the MD5 of its Android id, in upper-case hex. */
    public static String OooOoo(Context context) {
        return DeviceUtils.getHashedDeviceId(context);
    }
}

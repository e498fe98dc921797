/*
 * Drives an ad overlay's activity lifecycle. Overridden callbacks report opened, started, paused
 * and closed to the OverlayListener held in the overlay info, and o00o0o00 launches the target
 * through AdLauncher. Two pieces of state are shared across calls: hasResumed, which is saved to
 * and read back from the instance-state bundle, and closeNotified, which makes the close result
 * fire once. On a fresh creation the click and tracking listeners fire before the launch. A
 * recreated instance that had already resumed, or one whose launch fails, finishes instead.
 */
package app.ads.overlay;

import Annotations.Nullable2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.zg;

import ads.banner.AdClickListener;
import ads.banner.AdComponentsHolder;

import app.ads2.ServiceLocator;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OverlayActivity extends ay {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    public boolean hasResumed = false;
    public boolean closeNotified = false;

    public OverlayActivity(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    /**
     * Three callbacks can each see isFinishing and call this; the synchronized check of
     * closeNotified ensures result 4 reaches the listener at most once.
     */
    public final synchronized void notifyClosed() {
        if (!this.closeNotified) {
            OverlayListener listener = this.overlayInfo.o0o00oo0;
            if (listener != null) {
                listener.onOverlayResult(4);
            }

            this.closeNotified = true;
        }
    }

    @Override
    public final void Oooooo(Bundle bundle) throws RemoteException {
        // o00o0o00 reads this key back on recreation and finishes instead of launching again.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void OooOoO() throws RemoteException {
    }

    @Override
    public final boolean OooOoo0() throws RemoteException {
        return false;
    }

    @Override
    public final void OooOOO0() throws RemoteException {
    }

    @Override
    public final void OooOOOo() throws RemoteException {
    }

    @Override
    public final void o00ooOO0(int requestCode, int resultCode, Intent data) throws RemoteException {
    }

    @Override
    public final void OooO0o0() throws RemoteException {
    }

    @Override
    public final void OoooO0O(IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void o000O(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void OooOO0() throws RemoteException {
        if (this.activity.isFinishing()) {
            this.notifyClosed();
        }
    }

    @Override
    public final void OooOO0O() throws RemoteException {
        if (this.overlayInfo.o0o00oo0 != null) {
            this.overlayInfo.o0o00oo0.onOverlayPaused();
        }
        if (activity.isFinishing()) {
            this.notifyClosed();
        }
    }

    @Override
    public final void OooOOOO() throws RemoteException {
        // The first call only sets hasResumed and reports opened; any later call finishes the
        // activity.
        if (this.hasResumed) {
            this.activity.finish();
        } else {
            this.hasResumed = true;
            OverlayListener listener = this.overlayInfo.o0o00oo0;
            if (listener != null) {
                listener.onOverlayOpened();
            }
        }
    }

    @Override
    public final void OooOo00() throws RemoteException {
        if (this.overlayInfo.o0o00oo0 != null) {
            this.overlayInfo.o0o00oo0.onOverlayStarted();
        }
    }

    @Override
    public final void OooOo0o() throws RemoteException {
        if (this.activity.isFinishing()) {
            this.notifyClosed();
        }
    }

    @Override
    public final void o00o0o00(@Nullable2 Bundle bundle) {
        boolean resumed = false;

        // When the flag read through the holder is true, feature 1 (Window.FEATURE_NO_TITLE) is
        // requested; Android requires this before content is added, which is why it comes first.
        sg flag = bh.o0OO00OO;
        zg holder = AdComponentsHolder.getZgComponent();
        Boolean value = (Boolean) holder.OooO0O0(flag);

        if (value) {
            this.activity.requestWindowFeature(1);
        }

        // A null bundle means a fresh creation; with a bundle, resumed takes the saved hasResumed
        // value, defaulting to false.
        if (bundle != null) {
            resumed = bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        }

        AdOverlayInfoParcel overlayInfo = this.overlayInfo;
        if (overlayInfo == null) {
            this.activity.finish();
        } else if (resumed) {
            this.activity.finish();
        } else {
            // Click, tracking and opened are reported only on a fresh creation, so a recreated
            // activity does not count them twice.
            if (bundle == null) {
                AdClickListener adClickListener = this.overlayInfo.o0o00oOo;
                if (adClickListener != null) {
                    adClickListener.onAdClicked();
                }

                h01 trackingListener = this.overlayInfo.o0o0OO0;
                if (trackingListener != null) {
                    trackingListener.OooOOo();
                }

                // The extra defaults to true, so only an intent that explicitly carries false
                // suppresses onOverlayOpened here.
                if (this.activity.getIntent() != null
                        && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayListener listener = this.overlayInfo.o0o00oo0;
                    if (listener != null) {
                        listener.onOverlayOpened();
                    }
                }
            }

            ServiceLocator.getAdRequestStore();
            Activity activity = this.activity;
            AdOverlayInfoParcel info = this.overlayInfo;
            // If AdLauncher reports that nothing was launched, the activity finishes rather than
            // stay open and empty.
            boolean wasLaunched = AdLauncher.launch(activity, info.o0o00oOO, info.o0o0O00O, info.o0o00oOO.launchIntentListener);

            if (!wasLaunched) {
                this.activity.finish();
            }
        }
    }
}

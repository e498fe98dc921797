/*
 * Disables owner and the view returned by zzr.OooO00o while an animation runs, then re-enables
 * both when it ends or is cancelled.
 */
package app.ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    public final zzr owner;

    /**
     * Both views are always set together, so they never differ in enabled state.
     */
    public final void setEnabledState(boolean b) {
        owner.setEnabled(b);
        zzr.OooO00o(this.owner).setEnabled(b);
    }


    /**
     * Re-enabling on cancel too keeps the views from staying disabled after an interrupted
     * animation.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        this.setEnabledState(true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.setEnabledState(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.setEnabledState(false);
    }

    public OverlayAnimatorListener(zzr owner) {
        super();
        this.owner = owner;
    }
}

/*
 * Keeps a global-layout listener registered on the activity's decor-view tree observer only while
 * the monitor is both resumed and visible. onResume and onWindowShown each set their flag and
 * attach once both are true. onPause and onWindowHidden clear their flag and call detachListener.
 * The attached flag stops repeated registration. Attaching also registers the listener against the
 * stored view through j70.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.j70;

import app.ads2.ServiceLocator;

public final class GlobalLayoutMonitor {
    public Activity activity;
    /**
     * Set by onResume and cleared by onPause; attaching needs this and visible together.
     */
    public boolean active;
    /**
     * Prevents a second registration; it is reset only when detachListener gets past its activity
     * check.
     */
    public boolean attached;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final View view;
    /**
     * Set by onWindowShown and cleared by onWindowHidden.
     */
    public boolean visible;

    // The scroll listener is accepted but not kept.
    public GlobalLayoutMonitor(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = onGlobalLayoutListener;
    }

    /**
     * Later attach and detach calls look up the observer through whichever activity is held at
     * that time.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the activity has no window or the window has no decor view, and callers
     * then skip the add or remove.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void attachListener() {
        // Example: onResume with visible already true attaches, and a later onWindowShown finds
        // attached true and does nothing.
        if (!this.attached) {
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(currentActivity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            ServiceLocator.getAdUserStore();
            // This view-level registration runs even when no activity is held.
            j70.OooO00o(this.view, this.layoutListener);
            // Set even when no decor-view observer was available.
            this.attached = true;
        }
    }

    public final void onResume() {
        this.active = true;
        // Attaches only if the window was already shown; otherwise onWindowShown attaches later.
        if (this.visible) {
            attachListener();
        }
    }

    public final void onPause() {
        this.active = false;
        detachListener();
    }

    public final void onWindowShown() {
        this.visible = true;
        if (this.active) {
            attachListener();
        }
    }

    public final void onWindowHidden() {
        this.visible = false;
        detachListener();
    }

    public final void detachListener() {
        Activity currentActivity = this.activity;
        // With no activity held, the method returns before the attached flag is checked or
        // cleared.
        if (currentActivity == null) {
            return;
        }
        if (this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
            ViewTreeObserver viewTreeObserver = getViewTreeObserver(currentActivity);
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            this.attached = false;
        }
    }
}

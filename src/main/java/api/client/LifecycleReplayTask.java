/*
 * Runnable that calls a LifecycleCallback's steps in lifecycle order, each gated by the
 * PlatformLifecycleFragment state number. It passes onCreate the saved bundle stored under
 * bundleKey.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays the lifecycle events the state holder has already reached onto the callback.
public final class LifecycleReplayTask
        implements Runnable {

    /**
     * Key of this callback's entry inside the holder's saved Bundle.
     */
    public final String bundleKey;
    public final PlatformLifecycleFragment stateHolder;
    public final LifecycleCallback callback;

    public LifecycleReplayTask(PlatformLifecycleFragment stateHolder, LifecycleCallback callback, String bundleKey) {
        this.stateHolder = stateHolder;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // Thresholds are cumulative. For example, state 3 runs onCreate, onStart and onResume but
        // not onStop or onDestroy, and state 0 runs nothing.
        if (PlatformLifecycleFragment.getState(stateHolder) > 0) {
            LifecycleCallback lifecycleCallback = callback;
            // Without saved state, or without an entry under the key, onCreate receives null.
            Bundle bundle = PlatformLifecycleFragment.getSavedState(stateHolder) != null ? PlatformLifecycleFragment.getSavedState(stateHolder).getBundle(bundleKey) : null;
            lifecycleCallback.onCreate(bundle);
        }
        if (PlatformLifecycleFragment.getState(stateHolder) >= 2) {
            callback.onStart();
        }
        if (PlatformLifecycleFragment.getState(stateHolder) >= 3) {
            callback.onResume();
        }
        if (PlatformLifecycleFragment.getState(stateHolder) >= 4) {
            callback.onStop();
        }
        if (PlatformLifecycleFragment.getState(stateHolder) >= 5) {
            callback.onDestroy();
        }
    }
}

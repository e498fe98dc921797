/*
 * Replays lifecycle calls, in order, on a LifecycleCallback that was registered with a
 * SupportLifecycleFragment after those events had already fired.
 * SupportLifecycleFragment.addCallback posts this task to the main looper only when the fragment's
 * state is above 0. Each step reads the fragment's state again, so a state reached between posting
 * and running is also replayed.
 */
package api.client;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Brings a callback added late up to the lifecycle state the fragment has already reached.
public final class FragmentCallbackReplay implements Runnable {
    public final SupportLifecycleFragment fragment;
    public final LifecycleCallback callback;
    public final String tag;

    @Override
    public final void run() {
        // The callback's Bundle is looked up under its tag, which is the key onSaveInstanceState
        // writes, so the callback gets null when there is no saved state.
        if (SupportLifecycleFragment.getState(this.fragment) > 0) callback.onCreate(SupportLifecycleFragment.getSavedState(this.fragment) != null ? SupportLifecycleFragment.getSavedState(this.fragment).getBundle(tag) : null);
        if (SupportLifecycleFragment.getState(this.fragment) >= 2) callback.onStart();
        if (SupportLifecycleFragment.getState(this.fragment) >= 3) callback.onResume();
        // The checks add up: at state 4 (stopped) the callback gets onCreate, onStart, onResume
        // and then onStop, and it gets onDestroy only at state 5.
        if (SupportLifecycleFragment.getState(this.fragment) >= 4) callback.onStop();
        if (SupportLifecycleFragment.getState(this.fragment) >= 5) callback.onDestroy();
    }

    public FragmentCallbackReplay(SupportLifecycleFragment fragment, LifecycleCallback callback, String tag) {
        this.fragment = fragment;
        this.callback = callback;
        this.tag = tag;
    }
}

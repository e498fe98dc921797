/*
 * Deferred onInflate call: it captures the activity, the attribute bundle and the saved-state
 * bundle at construction and hands all three to the holder's delegate when run.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;

public final class InflateStep implements LifecycleStep {
    public final Activity activity;
    public final Bundle attributes;
    public final Bundle savedInstanceState;
    public final LifecycleFragmentHolder holder;

    public InflateStep(LifecycleFragmentHolder lifecycleFragmentHolder, Activity activity, Bundle bundle, Bundle bundle2) {
        this.holder = lifecycleFragmentHolder;
        this.activity = activity;
        this.attributes = bundle;
        this.savedInstanceState = bundle2;
    }

    /**
     * Per the LifecycleDelegate annotations, the activity and attribute bundle must be non-null,
     * while the saved state may be null.
     */
    @Override
    public final void run(LifecycleDelegate lifecycleDelegate) {
        LifecycleFragmentHolder lifecycleFragmentHolder = this.holder;
        LifecycleDelegate delegate = LifecycleFragmentHolder.getDelegate(lifecycleFragmentHolder);
        Activity activity = this.activity;
        Bundle bundle = this.attributes;
        Bundle bundle2 = this.savedInstanceState;
        delegate.onInflate(activity, bundle, bundle2);
    }

    /**
     * Step number 0, the lowest of the steps here; the others use create 1, create-view 2, start 4
     * and resume 5.
     */
    @Override
    public final int getStep() {
        return 0;
    }
}

/*
 * Deferred onCreate call for a fragment holder: it keeps the saved-state bundle given at
 * construction and forwards it to the holder's delegate when run.
 */
package app.fragment;

import android.os.Bundle;

public final class CreateStep implements LifecycleStep {
    public final LifecycleFragmentHolder fragment;
    public final Bundle savedInstanceState;

    public CreateStep(LifecycleFragmentHolder lifecycleFragmentHolder, Bundle bundle) {
        this.fragment = lifecycleFragmentHolder;
        this.savedInstanceState = bundle;
    }

    /**
     * The delegate is read back from the holder through getDelegate, so run only works once the
     * holder's delegate has been set.
     */
    @Override
    public final void run(LifecycleDelegate lifecycleDelegate) {
        LifecycleFragmentHolder lifecycleFragmentHolder = this.fragment;
        LifecycleFragmentHolder.getDelegate(lifecycleFragmentHolder).onCreate(this.savedInstanceState);
    }

    @Override
    public final int getStep() {
        return 1;
    }
}

/*
 * Deferred onStart call on the holder's delegate, step number 4, one below ResumeStep; only the
 * holder is stored.
 */
package app.fragment;

public final class StartStep implements LifecycleStep {
    public final LifecycleFragmentHolder fragment;

    public StartStep(LifecycleFragmentHolder lifecycleFragmentHolder) {
        this.fragment = lifecycleFragmentHolder;
    }

    @Override
    public final void run(LifecycleDelegate lifecycleDelegate) {
        LifecycleFragmentHolder.getDelegate(this.fragment).onStart();
    }

    @Override
    public final int getStep() {
        return 4;
    }
}

/*
 * Deferred onResume call on the holder's delegate, step number 5; it carries no data beyond the
 * holder.
 */
package app.fragment;

public final class ResumeStep implements LifecycleStep {
    public final LifecycleFragmentHolder fragment;

    public ResumeStep(LifecycleFragmentHolder lifecycleFragmentHolder) {
        this.fragment = lifecycleFragmentHolder;
    }

    @Override
    public final void run(LifecycleDelegate lifecycleDelegate) {
        LifecycleFragmentHolder.getDelegate(this.fragment).onResume();
    }

    @Override
    public final int getStep() {
        return 5;
    }
}

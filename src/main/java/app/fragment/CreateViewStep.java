/*
 * Deferred onCreateView call: when run, it asks the holder's delegate to build a view from the
 * stored inflater, parent and saved state, then places that view in the stored FrameLayout
 * container.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewStep implements LifecycleStep {
    public final FrameLayout container;
    public final LifecycleFragmentHolder fragment;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedInstanceState;

    public CreateViewStep(LifecycleFragmentHolder lifecycleFragmentHolder, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.fragment = lifecycleFragmentHolder;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedInstanceState = bundle;
    }

    @Override
    public final void run(LifecycleDelegate lifecycleDelegate) {
        // Emptying the container first leaves the new view as its only child, so running the step
        // again replaces the earlier view instead of stacking a second one beside it.
        this.container.removeAllViews();
        FrameLayout frameLayout = this.container;
        View onCreateView = LifecycleFragmentHolder.getDelegate(this.fragment).onCreateView(this.inflater, this.parent, this.savedInstanceState);
        frameLayout.addView(onCreateView);
    }

    @Override
    public final int getStep() {
        return 2;
    }
}

/*
 * Exposes an androidx Fragment through the FragmentWrapper binder interface by forwarding each
 * call to the wrapped fragment. Fragment results are rewrapped with wrap, Activity, Resources and
 * View results go through ObjectWrapper.wrap, and incoming wrapped Views are unwrapped with
 * ObjectWrapper.unwrap before use. The fragment sits in a public mutable field, so every call acts
 * on whatever fragment that field refers to at call time.
 */
package app.fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import Annotations.NonNull;
import Annotations.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import annotation.PublicApi;

import app.service.util.Preconditions;

/**
 * Wrapper for local Fragment instances.
 */
@PublicApi
public final class LocalFragmentWrapper extends FragmentWrapper.Stub {
    /**
     * The constructor does not null-check this; with null here, each forwarding method throws
     * NullPointerException on its first dereference.
     */
    public Fragment fragment;

    public LocalFragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps null to null instead of wrapping it, so getParentFragment and getTargetFragment return
     * null when the fragment has no parent or target.
     */
    @Nullable
    @PublicApi
    public static LocalFragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new LocalFragmentWrapper(fragment);
        }
        return null;
    }

    @Override
    public final int getId() {
        return this.fragment.getId();
    }

    @Override
    @Nullable
    public final FragmentWrapper getParentFragment() {
        return wrap(this.fragment.getParentFragment());
    }

    @Override
    @Nullable
    public final FragmentWrapper getTargetFragment() {
        return wrap(this.fragment.getTargetFragment());
    }

    @Override
    @Nullable
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    /**
     * There is no null check here: whatever getActivity returns, null included, is passed to
     * ObjectWrapper.wrap, and getResources and getView below do the same.
     */
    @Override
    @NonNull
    public final IObjectWrapper getActivity() {
        return ObjectWrapper.wrap(this.fragment.getActivity());
    }

    @Override
    @NonNull
    public final IObjectWrapper getResources() {
        return ObjectWrapper.wrap(this.fragment.getResources());
    }

    @Override
    @NonNull
    public final IObjectWrapper getView() {
        return ObjectWrapper.wrap(this.fragment.getView());
    }

    @Override
    @Nullable
    public final String getTag() {
        return this.fragment.getTag();
    }

    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }

    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }

    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }

    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }

    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }

    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }

    /**
     * The unwrapped object is cast to View, so a wrapper holding any other type fails with
     * ClassCastException. The result goes through Preconditions.checkNotNull before the fragment
     * sees it, and registerForContextMenu follows the same steps.
     */
    @Override
    public final void unregisterForContextMenu(@NonNull IObjectWrapper iObjectWrapper) {
        View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(view);
        fragment.unregisterForContextMenu(view);
    }

    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }

    @Override
    public final void registerForContextMenu(@NonNull IObjectWrapper iObjectWrapper) {
        View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(view);
        fragment.registerForContextMenu(view);
    }

    @Override
    public final void setHasOptionsMenu(boolean z) {
        this.fragment.setHasOptionsMenu(z);
    }

    @Override
    public final void startActivity(@NonNull Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(@NonNull Intent intent, int i) {
        this.fragment.startActivityForResult(intent, i);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        this.fragment.setUserVisibleHint(z);
    }

    @Override
    public final void setMenuVisibility(boolean z) {
        this.fragment.setMenuVisibility(z);
    }

    @Override
    public final void setRetainInstance(boolean z) {
        this.fragment.setRetainInstance(z);
    }

    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }
}

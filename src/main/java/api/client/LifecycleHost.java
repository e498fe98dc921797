/*
 * Wraps an Activity as an untyped host so callers can test its kind before casting it to Activity
 * or FragmentActivity.
 */
package api.client;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import annotation.PublicApi;

import annotations.NonNull;

import app.service.util.Preconditions;

@PublicApi
public class LifecycleHost {
    public final Object host;

    /**
     * Always throws, so every usable instance comes from the Activity constructor and host is
     * never null.
     */
    @PublicApi
    public LifecycleHost(@NonNull ContextWrapper wrapper) {
        throw new UnsupportedOperationException();
    }

    public LifecycleHost(@NonNull Activity host) {
	Preconditions.checkNotNullWithMessage(host, "Activity must not be null");
        this.host = host;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    /**
     * The cast is unchecked; call isActivity first, since a host of another type would raise
     * ClassCastException.
     */
    @NonNull
   public final Activity getActivity() {
	return (Activity)this.host;
    }

    public final boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }

    /**
     * Call isFragmentActivity first, because a plain Activity host makes this cast throw
     * ClassCastException.
     */
    @NonNull
    public final FragmentActivity getFragmentActivity() {
	return (FragmentActivity)this.host;
    }
}

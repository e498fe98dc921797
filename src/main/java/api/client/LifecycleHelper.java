/*
 * Abstract helper whose subclasses queue a Runnable through post; forActivity returns one built on
 * the activity's OnStopRunnables, fetched or created per activity.
 */
package api.client;

import android.app.Activity;

import annotation.PublicApi;

import annotations.NonNull;

@PublicApi
public abstract class LifecycleHelper {
    @NonNull
    @PublicApi
    public abstract LifecycleHelper post(@NonNull final Runnable command);

    @NonNull
    @PublicApi
    public static final LifecycleHelper forActivity(@NonNull final Activity activity) {
        return new WeakActivityCallback(OnStopRunnables.getOrCreate(activity));
    }

}

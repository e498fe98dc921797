package api.client;

import Annotations.ApiCompatMarker;

import java.lang.ref.WeakReference;

/**
 * A {@link LifecycleHelper} that only stores a weak reference to the target
 * {@link OnStopRunnables}, so the target is not leaked by this helper.
 *
 * @see LifecycleHelper
 */
public final class WeakActivityCallback extends LifecycleHelper {

    public final WeakReference<OnStopRunnables> activityRef;

    @ApiCompatMarker(otherwise = 2)
    public WeakActivityCallback(OnStopRunnables activity) {
        // Only a weak reference is held, so this helper never keeps the target alive on its own.
        activityRef = new WeakReference<OnStopRunnables>(activity);
    }

    /**
     * The operation is only performed if the target is still alive.
     *
     * @throws IllegalStateException if the target has already been garbage collected.
     */
    @Override
    public final LifecycleHelper post(Runnable runnable) {
        // Read the referent once into a local so it cannot be cleared between the null check and
        // enqueue.
        OnStopRunnables client = activityRef.get();
        if (client == null) {
            throw new IllegalStateException("The target activity has already been GC'd");
        }
        OnStopRunnables.addTaskTo(client, runnable);
        return this;
    }
}

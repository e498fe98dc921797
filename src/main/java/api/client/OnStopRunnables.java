/*
 * Per-activity LifecycleCallback registered under "LifecycleObserverOnStop" that collects
 * Runnables and runs them on onStop. getOrCreate reuses the registered instance or builds one, and
 * the constructor registers it. addTask queues work until the next onStop.
 */
package api.client;

import annotation.ApiCompatMarker;
import annotation.Lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.List;

@ApiCompatMarker(otherwise = 2)
public final class OnStopRunnables
        extends LifecycleCallback {

    public List<Runnable>
            pendingTasks = new ArrayList<>();

    public OnStopRunnables(LifecycleFragment fragment) {
        super(fragment);
        mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
    }

    public static OnStopRunnables getOrCreate(Activity activity) {
        // Locking on the activity stops two concurrent callers from both missing the lookup and
        // registering two instances.
        synchronized (activity) {
            LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(activity);
            OnStopRunnables result = lifecycleFragment.getCallbackOrNull("LifecycleObserverOnStop", OnStopRunnables.class);
            if (result == null) {
                result = new OnStopRunnables(lifecycleFragment);
            }
            return result;
        }
    }

    public final synchronized void addTask(Runnable task) {
        pendingTasks.add(task);
    }

    @Override
    @Lifecycle
    public final void onStop() {
        List<Runnable> tasks;
        // The list is swapped under the lock and run outside it. Tasks added during the run
        // therefore wait for the next onStop, and each queued task runs once.
        synchronized (this) {
            tasks = pendingTasks;
            pendingTasks = new ArrayList<>();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public static void addTaskTo(OnStopRunnables callback, Runnable task) {
        callback.addTask(task);
    }
}

/*
 * Completion listener that removes its TaskCompletionSource from the owner's pending collection
 * once the task finishes, whether it succeeded, failed or was cancelled, so the owner no longer
 * holds that source.
 */
package api.client;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import annotation.NonNull;

public final class TaskRemovalListener
        implements OnCompleteListener {

    public final TaskCompletionSource source;
    public final PendingResultTracker2 owner;

    public TaskRemovalListener(PendingResultTracker2 owner, TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        PendingResultTracker2.getPendingTasks(owner).remove(source);
    }
}

/*
 * Holds a single static dispatch method that takes a listener and a task.
 */
package app.callback4;

import annotations.NonNull;

import tasks.PendingTask;

public final class ResultDispatcher {

    public static void dispatch(
            final ResultListener resultListener,
            @NonNull final PendingTask task) {
        // No-op.
    }
}

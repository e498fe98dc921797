/*
 * A callback that receives a PendingTask through onResult.
 */
package app.callback4;

import annotations.NonNull;

import tasks.PendingTask;

public interface ResultListener {
    void onResult(@NonNull PendingTask result);
}

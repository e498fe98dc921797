/*
 * Base for results that carry a code and a count; each subclass decides how handle treats a
 * PendingTask.
 */
package app.callback4;

import annotations.NonNull;

import tasks.PendingTask;

public abstract class ParseResult {
    public final int code;
    public final int count;

    public ParseResult(int code, int count) {
        this.code = code;
        this.count = count;
    }

    public abstract void handle(@NonNull PendingTask task);
}

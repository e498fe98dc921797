/*
 * Adapts a PendingResult into a Task. schedule registers a status listener that receives the
 * pending operation, a fresh TaskCompletionSource, a conversion function and the shared executor
 * marker, then returns the source's task at once. scheduleResult and scheduleVoid only choose the
 * converter: ResultConverter wraps a given response, and NullResultConverter yields a Void task.
 */
package app.service.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import annotation.PublicApi;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Response;

import nullness.NonNull;
import nullness.Nullable;

@PublicApi
public class ApiTasks {
	public static final ApiOptionsMarker executor = new NoApiOptions();

	@PublicApi
	public interface Function<R extends Result, T> {
		@Nullable@PublicApi
		T apply(@NonNull R r);
	}

	@NonNull@PublicApi
	public static <R extends Result, T extends Response<R>> Task<T> scheduleResult(@NonNull PendingResult<R> pendingOperation, @NonNull T result) {
		return schedule(pendingOperation, new ResultConverter(result));
	}

	@NonNull@PublicApi
	public static <R extends Result, T> Task<T> schedule(@NonNull PendingResult<R> pendingOperation, @NonNull Function<R, T> function) {
		ApiOptionsMarker executor = ApiTasks.executor;
		TaskCompletionSource source = new TaskCompletionSource();
		// The source is passed nowhere else, so the returned task can settle only through this
		// listener's callback.
		pendingOperation.addStatusListener(new TaskResultCallback(pendingOperation, source, function, executor));
		return source.getTask();
	}

	@NonNull@PublicApi
	public static <R extends Result> Task<Void> scheduleVoid(@NonNull PendingResult<R> pendingOperation) {
		return schedule(pendingOperation, new NullResultConverter());
	}
}

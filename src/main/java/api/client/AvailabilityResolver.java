package api.client;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.certificates.GoogleApiAvailability;

/**
 * One per activity: shows the dialog that resolves a reported availability error and keeps the
 * task that fails when the user cancels it or no dialog can be shown.
 */
public class AvailabilityResolver {
    private static final Map<Activity, AvailabilityResolver> instances = new WeakHashMap<>();

    private final WeakReference<Activity> activity;
    private TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    private AvailabilityResolver(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static AvailabilityResolver getInstance(Activity activity) {
        synchronized (instances) {
            AvailabilityResolver resolver = instances.get(activity);
            if (resolver == null) {
                resolver = new AvailabilityResolver(activity);
                instances.put(activity, resolver);
            } else if (resolver.source.getTask().isComplete()) {
                resolver.source = new TaskCompletionSource<>();
            }
            return resolver;
        }
    }

    public void reportError(ConnectionResult result, int requestCode) {
        final TaskCompletionSource<Void> pending = source;
        final ApiException failure = new ApiException(new Status(result, result.getErrorMessage() == null ? "" : result.getErrorMessage()));
        final Activity host = activity.get();
        // No dialog for the code (false) fails the task at once; a shown one fails it when canceled.
        if (host == null || !GoogleApiAvailability.getInstance2().showErrorDialogWithListener(host, result.getErrorCode(), requestCode,
                d -> pending.trySetException(failure))) {
            pending.trySetException(failure);
        }
    }

    public Task<Void> getTask() {
        return source.getTask();
    }
}

package api.client;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import app.certificates.GoogleApiAvailability;

/**
 * A lifecycle callback that resolves a connection error while its host is started: it posts an
 * ErrorResolutionRunnable, which starts the error's resolution or shows its dialog. Subclasses
 * hear of an error that stays unresolved (onError) and of one that is resolved (onErrorResolved).
 */
public abstract class ErrorDialogHelper extends LifecycleCallback implements DialogInterface.OnCancelListener {
    /** Whether the host is started; ErrorResolutionRunnable does nothing while it is not. */
    public volatile boolean started;
    /** The error being resolved, or null. */
    public final AtomicReference<StatusResult> failing = new AtomicReference<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final GoogleApiAvailability availability;
    /** The tree's view of the host fragment, which resolutions and dialogs start through. */
    public final LifecycleFragment mLifecycleFragment;

    protected ErrorDialogHelper(LifecycleFragment fragment, GoogleApiAvailability availability) {
        super(LifecycleCallback.getFragment(fragment.getLifecycleActivity()));
        this.mLifecycleFragment = fragment;
        this.availability = availability;
    }

    /** Called with an error that stays unresolved and the status code it was reported with. */
    protected abstract void onError(ConnectionResult result, int statusCode);

    /** Called once the error being resolved is gone. */
    protected abstract void onErrorResolved();

    /** Reports an error to resolve: posted to run while the host is started. */
    public final void reportError(ConnectionResult result, int statusCode) {
        StatusResult statusResult = new StatusResult(result, statusCode);
        if (failing.compareAndSet(null, statusResult)) {
            handler.post(new ErrorResolutionRunnable(this, statusResult));
        }
    }

    /** Clears the error being resolved and tells the helper it is resolved. */
    public static void cancelDialog(ErrorDialogHelper helper) {
        helper.failing.set(null);
        helper.onErrorResolved();
    }

    /** Clears the error being resolved and hands it on as unresolved. */
    public static void showError(ErrorDialogHelper helper, ConnectionResult result, int statusCode) {
        helper.failing.set(null);
        helper.onError(result, statusCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /** A dismissed dialog leaves the error unresolved, as canceled (code 13). */
    @Override
    public void onCancel(DialogInterface dialog) {
        StatusResult current = failing.get();
        showError(this, new ConnectionResult(13, null), current == null ? -1 : current.getStatusCode());
    }
}

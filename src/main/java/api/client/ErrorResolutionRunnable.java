/*
 * Chooses how to present a failed ConnectionResult, acting only while the ErrorDialogHelper's
 * started flag is set. It tries, in order: launching the result's own resolution through
 * GoogleApiActivity with request code 1; showing the availability error dialog with request code 2
 * when a resolution intent exists for the error code; for error code 18, showing an updating
 * dialog that a package receiver later closes via DismissDialogCallback; and finally
 * ErrorDialogHelper.showError with the holder's status code.
 */
package api.client;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;

import app.service.util.Preconditions;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import markers.ThreadMarker;

public final class ErrorResolutionRunnable implements Runnable {
    public final ErrorDialogHelper callback;
    public final StatusResult holder;

    public ErrorResolutionRunnable(ErrorDialogHelper callback, StatusResult holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    @ThreadMarker
    public final void run() {
        // When the helper is not started, nothing is shown and the result is dropped.
        if (this.callback.started) {
            final ConnectionResult result = this.holder.getResult();
            if (result.hasResolution()) {
                final ErrorDialogHelper lifecycleCallback = this.callback;
                lifecycleCallback.mLifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(lifecycleCallback.getActivity(), Preconditions.checkNotNull(result.getResolution()), this.holder.getStatusCode(), false), 1);
            } else if (callback.availability.getErrorResolutionIntent(this.callback.getActivity(), result.getErrorCode(), null) != null) {
                this.callback.availability.showGoogleErrorDialog(this.callback.getActivity(), this.callback.mLifecycleFragment, result.getErrorCode(), 2, this.callback);
            } else if (result.getErrorCode() == 18) {
                final Dialog dialog = this.callback.availability.createUpdatingDialog(this.callback.getActivity(), this.callback);
                this.callback.availability.registerPackageReceiver(this.callback.getActivity().getApplicationContext(), new DismissDialogCallback(this, dialog));
            } else {
                ErrorDialogHelper.showError(this.callback, result, this.holder.getStatusCode());
            }
        }
    }
}

/*
 * Runs the Play services availability check off the main thread and reports the outcome through a
 * callback. doInBackground turns the check into an int status: 0 if the check passes, otherwise
 * the code carried by the repairable or not-available exception. onPostExecute then either calls
 * onSuccess, or asks the helper for an error resolution intent for that code and passes the code
 * and intent to onFailure.
 */
package availability;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class PlayServicesCheckTask extends AsyncTask {

    public final Context context;
    public final AvailabilityHelper.Callback callback;

    public PlayServicesCheckTask(Context context, AvailabilityHelper.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    // Yields 0 on success, otherwise the error code of the failed check.
    @Override
    public final Object doInBackground(Object[] objects) {
        Object[] params = objects;
        try {
            AvailabilityHelper.checkAvailability(context);
        } catch (GooglePlayServicesRepairableException e) {
           return e.getConnectionStatusCode();
        } catch (GooglePlayServicesNotAvailableException e2) {
            return e2.errorCode;
        }
        return 0;
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground returns a boxed int on every path, so this cast and unboxing never see
        // null.
        Integer i = (Integer) result;
        if (i.intValue() == 0) {
            callback.onSuccess();
            return;
        }
        // The intent is built only on the failure path, from the same code that onFailure
        // receives.
        Intent errorResolutionIntent = AvailabilityHelper.getInstance().getErrorResolutionIntent(context, i, "pi");
        callback.onFailure(i, errorResolutionIntent);
    }
}

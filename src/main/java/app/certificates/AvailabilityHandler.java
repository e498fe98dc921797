package app.certificates;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


/**
 * Runs on the main looper; message 1 checks availability again and posts the error notification
 * when the result is an error the user can resolve.
 */
public class AvailabilityHandler extends Handler {
    private final GoogleApiAvailability availability;
    private final Context context;

    public AvailabilityHandler(GoogleApiAvailability availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        int code = availability.isGooglePlayServicesAvailable(context);
        if (availability.isUserRecoverableError(context, code)) {
            availability.showErrorNotification2(context, code);
        }
    }
}

package availability;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

/** The Play services check PlayServicesCheckTask runs, handed on to Play services' ProviderInstaller. */
public final class AvailabilityHelper {

    private AvailabilityHelper() {
    }

    /** Throws when Play services is missing or needs repair (an update, enabling). */
    public static void checkAvailability(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ProviderInstaller.installIfNeeded(context);
    }

    /** Gives the intents that resolve a failed check. */
    public static GoogleApiAvailabilityLight getInstance() {
        return GoogleApiAvailabilityLight.getInstance();
    }

    /** Told how the check ended. */
    public interface Callback {
        void onSuccess();

        void onFailure(int errorCode, Intent resolution);
    }
}

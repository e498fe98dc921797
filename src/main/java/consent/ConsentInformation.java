package consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Instances come from UserMessagingPlatform.getConsentInformation.
 */
public interface ConsentInformation {

    /**
     * Requests an update of the consent information.
     *
     * @param activity              an {@link Activity} object.
     * @param consentRequestParams  a {@link ConsentRequestParameters} object.
     * @param successListener callback to call if request succeeds.
     * @param failureListener callback to call if request fails.
     */
    void requestConsentInfoUpdate(@RecentlyNonNull Activity activity,
                                  @RecentlyNonNull ConsentRequestParameters consentRequestParams,
                                  @RecentlyNonNull OnConsentInfoUpdateSuccessListener successListener,
                                  @RecentlyNonNull OnConsentInfoUpdateFailureListener failureListener);

    /**
     * Returns the current consent status.
     */
    int getConsentStatus();

    /**
     * Returns true if a consent form is available and false otherwise.
     */
    boolean isConsentFormAvailable();

    /**
     * Resets the consent information.
     */
    void reset();

    /**
     * Interface for a callback that is invoked when consent request fails.
     */
    interface OnConsentInfoUpdateFailureListener {
        /**
         * Failures always carry a non-null FormError.
         */
        void onConsentInfoUpdateFailure(@RecentlyNonNull FormError error);
    }

    /**
     * Interface for a callback that is invoked when consent request succeeds.
     */
    interface OnConsentInfoUpdateSuccessListener {
        /**
         * Success carries no data. Updated state is read through getConsentStatus and
         * isConsentFormAvailable.
         */
        void onConsentInfoUpdateSuccess();
    }

    /**
     * Possible consent status for the user.
     */
    @Retention(RetentionPolicy.SOURCE)
  @interface ConsentStatus {
        /**
         * Source-only constants. getConsentStatus returns them as plain ints, and 0 is
         * CONSENT_UNKNOWN.
         */
        int CONSENT_UNKNOWN = 0;

        int CONSENT_REQUIRED = 1;

        int CONSENT_NOT_REQUIRED = 2;

        int CONSENT_OBTAINED = 3;
    }
}

package consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import app.consent.internal.ConsentComponent;

/**
 * Provides functionality to collect user consent.
 */
public final class UserMessagingPlatform {

    /**
     * Returns the {@link ConsentInformation} for the given context.
     */
    @RecentlyNonNull
    public static ConsentInformation getConsentInformation(@RecentlyNonNull Context context) {
        // Both methods go through ConsentComponent.getInstance. Consent info and form loading
        // therefore use whatever component it returns for this context.
        ConsentComponent component = ConsentComponent.getInstance(context);
        return component.getConsentFormHost();
    }

    /**
     * Loads the consent form or returns an error.
     *
     * @param context an {@link Context} object.
     * @param onSuccessListener callback to call if the request is successful.
     * @param onFailureListener callback to call if the request fails.
     */
    public static void loadConsentForm(@RecentlyNonNull Context context,
                                       @RecentlyNonNull OnConsentFormLoadSuccessListener onSuccessListener,
                                       @RecentlyNonNull OnConsentFormLoadFailureListener onFailureListener) {
        ConsentComponent component = ConsentComponent.getInstance(context);
        // Form loading is delegated to storage, and both listeners are passed through unchanged.
        // This method returns nothing; results arrive only through the listeners.
        component.getStorage().loadForm(onSuccessListener, onFailureListener);
    }

    /**
     * Interface for a callback that is invoked when a consent form load request fails.
     */
    public interface OnConsentFormLoadFailureListener {
        /**
         * The failure error is non-null.
         */
        void onConsentFormLoadFailure(@RecentlyNonNull FormError error);
    }

    /**
     * Interface for a callback that is invoked when a consent form load request succeeds.
     */
    public interface OnConsentFormLoadSuccessListener {
        /**
         * On success the loaded form is non-null.
         */
        void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
    }
}

/*
 * Declares a consent form that an activity shows; the dismissal callback receives a FormError that
 * may be null.
 */
package consent;

import Annotations.Nullable2;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentForm {

    /**
     * Shows the form in the given activity.
     */
    void show(@RecentlyNonNull Activity activity, @RecentlyNonNull OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable2 FormError formError);
    }
}

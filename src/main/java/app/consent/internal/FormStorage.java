/*
 * Declares the one call that starts a consent info update, taking the activity, the request
 * parameters, and a success and a failure listener per call.
 */
package app.consent.internal;

import android.app.Activity;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;

/**
 * Runs a consent info update for {@link ConsentFormHost}.
 */
public interface FormStorage {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                                  ConsentInformation.OnConsentInfoUpdateFailureListener failureListener);
}

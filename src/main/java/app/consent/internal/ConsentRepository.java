/*
 * Holds at most one consent form in an AtomicReference, so setConsentForm and loadForm can run on
 * different threads without a lock. loadForm reads the form once, then either fails at once or
 * builds a controller through the provider to load it.
 */
package app.consent.internal;

import Annotations.Nullable;

import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.concurrent.atomic.AtomicReference;

import consent.UserMessagingPlatform;

/**
 * Keeps the consent form the last update made available and loads it on request.
 */
public final class ConsentRepository {
    public final Provider<RequestBuilder> provider;
    /**
     * Null means no form; setConsentForm(null) clears it.
     */
    public final AtomicReference<KeyValue> consentForm = new AtomicReference<>();

    public ConsentRepository(Provider<RequestBuilder> provider) {
        this.provider = provider;
    }

    public void setConsentForm(@Nullable KeyValue form) {
        consentForm.set(form);
    }

    public boolean isConsentFormAvailable() {
        return consentForm.get() != null;
    }

    public void loadForm(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
                         UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        // Read once into a local so a concurrent clear cannot change the form between the check
        // and the fetch.
        KeyValue form = consentForm.get();
        if (form == null) {
            failureListener.onConsentFormLoadFailure(new zzj(3, "No consent form is available.").zza());
            return;
        }
        FormController controller = provider.get().withParams(form).getFetcher().fetch();
        controller.load(successListener, failureListener);
    }
}

/*
 * Collects the inputs of a consent info request into an ApiOptions. load reads the package name,
 * the stored advertising-id info and the consent status through the manager, and copies the debug
 * settings and request parameters the loader holds.
 */
package app.consent.internal;

import android.app.Activity;

import consent.ConsentDebugSettings;
import consent.ConsentRequestParameters;

/**
 * Gathers the data of a consent info request for one activity. Reads the advertising id, so it runs
 * on a worker thread.
 */
public final class ConsentFormLoader {
    public final ConsentManager manager;
    public final Activity activity;
    public final ConsentDebugSettings debugSettings;
    public final ConsentRequestParameters params;

    public ConsentFormLoader(ConsentManager manager, Activity activity, ConsentDebugSettings debugSettings,
                             ConsentRequestParameters params, Placeholder marker) {
        this.manager = manager;
        this.activity = activity;
        this.debugSettings = debugSettings;
        this.params = params;
    }

    /**
     * Static, taking the loader explicitly; each call builds a new ApiOptions.
     */
    public static ApiOptions load(ConsentFormLoader loader) {
        ApiOptions options = new ApiOptions();
        options.packageName = ConsentManager.getApplication(loader.manager).getPackageName();
        // The ad-id info may be null; then adId stays null and limitAdTracking false.
        AdIdInfo adIdInfo = ConsentManager.getStorage(loader.manager).getAdIdInfo();
        if (adIdInfo != null) {
            options.adId = adIdInfo.adId;
            options.limitAdTracking = adIdInfo.limitAdTracking;
        }
        options.debugGeography = loader.debugSettings.getDebugGeography();
        options.debugDevice = loader.debugSettings.isDebugDevice();
        options.tagForUnderAgeOfConsent = loader.params.isTagForUnderAgeOfConsent();
        options.consentIdentifier = loader.params.getConsentIdentifier();
        // Copies the status the manager holds at the moment load runs.
        options.consentStatus = ConsentManager.getConsentInfo(loader.manager).getConsentStatus();
        return options;
    }
}

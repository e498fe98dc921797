/*
 * Holds the application, the ad-id provider and the resolution data, and starts loading a consent
 * form for an activity. loadConsentForm settles the debug settings, builds a ConsentFormLoader
 * around this manager and returns what ConsentFormLoader.load produces. The static getters expose
 * each field of a given manager.
 */
package app.consent.internal;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentDebugSettings;
import consent.ConsentRequestParameters;

public final class ConsentManager {
  public final Application application;
  public final AdIdProvider storage;
  public final ResolutionData consentInfo;

  public final ApiOptions loadConsentForm(
      Activity activity,
      ConsentRequestParameters params) throws zzj {

    ConsentDebugSettings debugSettings = params.getDebugSettings();
    // When the caller set no debug settings, defaults are built from the application, so the
    // loader never receives null settings.
    if (debugSettings == null) {
      debugSettings = new ConsentDebugSettings.Builder(application).build();
    }

    ConsentFormLoader loader =
        new ConsentFormLoader(this, activity, debugSettings, params, null);
    return ConsentFormLoader.load(loader);
  }

  public ConsentManager(Application application, AdIdProvider storage, ResolutionData consentInfo) {
    this.application = application;
    this.storage = storage;
    this.consentInfo = consentInfo;
  }

  public static Application getApplication(ConsentManager manager) {
    return manager.application;
  }

  public static AdIdProvider getStorage(ConsentManager manager) {
    return manager.storage;
  }

  public static ResolutionData getConsentInfo(ConsentManager manager) {
    return manager.consentInfo;
  }
}

/*
 * Implements the public consent-information interface by delegation. Update requests go to the
 * form launcher, the consent status comes from the resolution data and form availability from the
 * repository. All three collaborators are fixed at construction.
 */
package app.consent.internal;

import Annotations.Flowable;

import android.app.Activity;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;

public final class ConsentFormHost implements ConsentInformation {
  public final ResolutionData consentInfo;
  public final FormStorage formLauncher;
  public final ConsentRepository storage;

  public ConsentFormHost(
      ResolutionData consentInfo, FormStorage formLauncher, ConsentRepository storage) {
    this.consentInfo = consentInfo;
    this.formLauncher = formLauncher;
    this.storage = storage;
  }

  @Override
  public final void requestConsentInfoUpdate(
      @Flowable Activity activity,
      ConsentRequestParameters params,
      ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
      OnConsentInfoUpdateFailureListener failureListener) {
    formLauncher.requestConsentInfoUpdate(activity, params, successListener, failureListener);
  }

  @Override
  public final int getConsentStatus() {
    return consentInfo.getConsentStatus();
  }

  @Override
  public final boolean isConsentFormAvailable() {
    return storage.isConsentFormAvailable();
  }

  @Override
  public final void reset() {
    // reset clears the stored form before resetting the consent data, so one call clears both
    // stores.
    storage.setConsentForm(null);
    consentInfo.reset();
  }
}

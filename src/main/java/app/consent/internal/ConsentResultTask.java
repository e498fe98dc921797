/*
 * Reports a failed consent-info update as a Runnable. run passes the value from the stored
 * response's zza to the listener's onConsentInfoUpdateFailure, and being a Runnable lets the
 * report be handed to an executor.
 */
package app.consent.internal;

import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentInformation;

public final class ConsentResultTask implements Runnable {
  public final ConsentInformation.OnConsentInfoUpdateFailureListener callback;
  public final zzj response;

  public ConsentResultTask(ConsentInformation.OnConsentInfoUpdateFailureListener callback, zzj response) {
    this.callback = callback;
    this.response = response;
  }

  @Override
  public final void run() {
    this.callback.onConsentInfoUpdateFailure(this.response.zza());
  }
}

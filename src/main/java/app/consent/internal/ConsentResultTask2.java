/*
 * Holds a failure listener and a zzj response. When run, it calls onConsentInfoUpdateFailure with
 * the result of zza, so the failure can be delivered by whatever runs it.
 */
package app.consent.internal;

import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentInformation;

public final class ConsentResultTask2 implements Runnable {
  public final ConsentInformation.OnConsentInfoUpdateFailureListener callback;
  public final zzj response;

  public ConsentResultTask2(ConsentInformation.OnConsentInfoUpdateFailureListener callback,
      zzj response) {
    this.callback = callback;
    this.response = response;
  }

  @Override
  public final void run() {
    this.callback.onConsentInfoUpdateFailure(this.response.zza());
  }
}

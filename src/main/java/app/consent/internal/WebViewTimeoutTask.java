/*
 * Runnable that, when run, reports a zzj error with code 4 and a web view timeout message to its
 * FormController.
 */
package app.consent.internal;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class WebViewTimeoutTask implements Runnable {
   public final FormController consentForm;

   public /* constructor */ WebViewTimeoutTask(final FormController consentForm) {
      this.consentForm = consentForm;
   }

   @Override
   public final void run() {
      zzj error = new zzj(4, "Web view timed out.");
      consentForm.onError(error);
   }
}

/*
 * Forwards error events to the error callback registered on the AdsRuntime instance, turning each
 * AdErrorParcel into an AdError with its code, domain and message; a null error stays null.
 */
package ads.banner;

import javax.annotation.Nullable;

import ads.core.AdError;
import ads.core.AdErrorCallback;

public final class AdListenerBridge extends ErrorCallbackStub {
   public AdListenerBridge() {}

   @Override
   public final void onError(@Nullable AdErrorParcel error) {
      AdErrorCallback listener = AdsRuntime.getErrorCallback(AdsRuntime.getInstance());
      if (listener != null) {
         listener.onAdError(error == null ? null : new AdError(error.code, error.domain, error.message));
      }

   }

   public AdListenerBridge(AdPlaceholder placeholder) {}
}

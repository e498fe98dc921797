/*
 * Reads the device advertising ID and its limit-ad-tracking flag through Google Play services for
 * the given application, and wraps them in an AdIdInfo, returning null when the lookup fails.
 */
package app.consent.internal;

import Annotations.Nullable;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Gets ad ID info.
 */
public final class AdIdProvider {
   public final Application application;

   public /* constructor */ AdIdProvider(final Application application) {
      this.application = application;
   }

   @Nullable
   public final AdIdInfo getAdIdInfo() {
      AdIdInfo info;
      try {
         AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.application);
         String id = idInfo.getId();
         boolean limitAdTracking = idInfo.isLimitAdTrackingEnabled();
         info = new AdIdInfo(id, limitAdTracking);
      } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
         Log.d("UserMessagingPlatform", "Failed to get ad id.", e);
         return null;
      }

      return info;
   }
}

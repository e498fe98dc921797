/*
 * Immutable holder pairing an advertising ID, which may be null, with whether the user limited ad
 * tracking.
 */
package app.consent.internal;

import Annotations.Nullable;

public final class AdIdInfo {
   public final boolean limitAdTracking;
   public final @Nullable String adId;

   public /* constructor */ AdIdInfo(@Nullable final String adId, final boolean limitAdTracking) {
      this.adId = adId;
      this.limitAdTracking = limitAdTracking;
   }
}

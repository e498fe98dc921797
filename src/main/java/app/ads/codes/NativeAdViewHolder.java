/*
 * Holder for one NativeAdView reference, set once in the constructor.
 */
package app.ads.codes;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
   public final NativeAdView adView;

   public NativeAdViewHolder(NativeAdView adView) {
      this.adView = adView;
   }
}

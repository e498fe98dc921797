/*
 * Same shape as NativeAdViewHolder: one final NativeAdView field assigned at construction.
 */
package app.ads.codes;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewWrapper {
   public final NativeAdView adView;

   public NativeAdViewWrapper(NativeAdView adView) {
      this.adView = adView;
   }
}

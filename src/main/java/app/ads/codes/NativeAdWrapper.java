/*
 * Interface for a native ad whose assets are looked up by name: getAssetNames lists the names, and
 * getAssetText, getAssetImage and recordClick each take one of them. VIDEO_MEDIA_VIEW_KEY is a
 * fixed string key. Nested callbacks report impressions and per-asset clicks, and MediaViewHolder
 * takes a View before start returns a boolean.
 */
package app.ads.codes;

import annotation.NonNull;
import annotation.Nullable2;

import android.view.View;

import java.util.List;

import ads.core.NativeAdData;

public interface NativeAdWrapper {
   @NonNull
   String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

   @Nullable2
   List<String> getAssetNames();

   @Nullable2
   CharSequence getAssetText(@NonNull String assetName);

   @Nullable2
   NativeAdContent.ImageItem getAssetImage(@NonNull String assetName);

   void recordClick(@NonNull String assetName);

   void recordImpressionEvent();

   @NonNull
   MediaViewHolder getMediaViewHolder();

   @Nullable2
   String getAdvertiserName();

   @Nullable2
   NativeAdData getVideoControllerHandle();

   void destroy();

   public interface ImpressionListener {
      void onImpression(@NonNull NativeAdWrapper ad);
   }

   public interface AssetClickListener {
      void onAssetClick(@NonNull NativeAdWrapper ad, @NonNull String assetName);
   }

   public interface MediaViewHolder {
      void setMediaView(@NonNull View view);

      boolean start();
   }
}

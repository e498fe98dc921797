/*
 * Declares the abstract model that a native ad implementation must supply: nullable text assets
 * such as headline, body, advertiser, price and store, a nullable star rating, image assets as
 * ImageItem lists, and hooks for impressions, clicks and view tracking. It holds no state or
 * logic, and every method is abstract, so all behaviour, including what the deprecated members do,
 * lies in subclasses. The nested ImageItem and ImageText types describe images, while ClickHandler
 * and MappingListener are callback types.
 */
package app.ads.codes;

import annotation.NonNull;
import annotation.Nullable2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import ads.core.AdImage;
import ads.core.CompletionCallback;
import ads.core.MediaContent;
import ads.core.NativeAdData;
import ads.core.ResultCallback;

public abstract class NativeAdContent {
   @Nullable2
   public abstract String getAdvertiser();

   @NonNull
   public abstract Bundle getExtras();

   @Nullable2
   public abstract ImageItem getIcon();

   @NonNull
   public abstract List<ImageItem> getImages();

   @Nullable2
   public abstract NativeAdData getVideoController();

   @Nullable2
   public abstract String getPrice();

   @NonNull
   public abstract List<AdImage> getMediaAssets();

   @Nullable2
   public abstract MediaContent getAdChoicesInfo();

   @Nullable2
   public abstract Double getStarRating();

   @Nullable2
   public abstract String getStore();

   public abstract boolean hasVideoContent();

   public abstract void trackView(@NonNull Bundle bundle);

   public abstract void untrackView(@NonNull Bundle bundle);

   public abstract void setMediaContent(@NonNull AdImage image);

   @Deprecated
   public abstract void cancelUnconfirmedClick();

   public abstract boolean onHandleTouch(@NonNull Bundle bundle);

   public abstract void setClickHandler(@NonNull ClickHandler handler);

   public abstract void setVideoListener(@NonNull CompletionCallback callback);

   @Nullable2
   public abstract Object getUnderlyingObject();

   public abstract void setOnPaidEventListener(@Nullable2 ResultCallback listener);

   @Nullable2
   public abstract String getHeadline();

   public abstract void recordImpression();

   public abstract void handleClick();

   @Deprecated
   public abstract void prepareForDisplay();

   @Nullable2
   public abstract ImageText getImageText();

   @Nullable2
   public abstract String getBody();

   @Nullable2
   public abstract String getCallToAction();

   @Deprecated
   public abstract boolean isOverrideClickHandling();

   /**
    * An image may come as a Drawable, a Uri, or neither, because both getters are nullable, so
    * readers must check each one before use.
    */
   public abstract static class ImageItem {
      @Nullable2
      public abstract Drawable getDrawable();

      @Nullable2
      public abstract Uri getUri();

      public abstract double getScale();
   }

   /**
    * Unlike the nullable outer getters, both members here are annotated non-null, so an empty list
    * rather than null signals no images.
    */
   public abstract static class ImageText {
      @NonNull
      public abstract CharSequence getText();

      @NonNull
      public abstract List<ImageItem> getImages();
   }

   public interface ClickHandler {
      void onClick(@NonNull String message);

      void onClickDone();
   }

   public interface MappingListener {
      void onMapped(@NonNull NativeAdContent ad);
   }
}

/*
 * Immutable set of native ad request options, assembled through the nested Builder. Callers chain
 * Builder setters, each of which returns the same builder, and then call build, which passes the
 * builder to the constructor. The constructor copies every field through Builder's static
 * accessors, so later builder changes do not reach an options object that is already built, and
 * one builder can produce several snapshots. The int constants give the codes for AdChoices
 * placement, media aspect ratio and video control flags, though nothing here checks values against
 * them.
 */
package app.ads.codes;

import annotation.NonNull;
import annotation.Nullable2;

import ads.core.VideoOptions;

public final class NativeAdOptions {
   public final boolean returnUrlsForImageAssets;
   public final int adChoicesPlacement;
   public final boolean requestMultipleImages;
   public final int mediaAspectRatio;
   public final VideoOptions videoOptions;
   public final boolean startMuted;
   public final boolean customControlsRequested;
   public final int videoControlFlags;
   public static final int AD_CHOICES_TOP_LEFT = 0;
   public static final int AD_CHOICES_TOP_RIGHT = 1;
   public static final int AD_CHOICES_BOTTOM_RIGHT = 2;
   public static final int AD_CHOICES_BOTTOM_LEFT = 3;
   public static final int ASPECT_RATIO_ANY = 0;
   public static final int ASPECT_RATIO_PORTRAIT = 1;
   public static final int ASPECT_RATIO_LANDSCAPE = 2;
   public static final int ASPECT_RATIO_SQUARE = 3;
   public static final int ASPECT_RATIO_CUSTOM = 4;
   /**
    * Video control values are distinct powers of two, so they can be OR-ed into one int and tested
    * bit by bit, e.g. MUTE_TOGGLE | PAUSE = 1 | 4 = 5.
    */
   public static final int VIDEO_CONTROL_MUTE_TOGGLE = 1;
   public static final int VIDEO_CONTROL_PLAYBACK = 2;
   public static final int VIDEO_CONTROL_PAUSE = 4;
   public static final int VIDEO_CONTROL_ALL = 8;

   public NativeAdOptions(Builder builder, EmptyPlaceholder placeholder) {
      this.returnUrlsForImageAssets = Builder.getReturnUrlsForImageAssets(builder);
      this.adChoicesPlacement = Builder.getAdChoicesPlacement(builder);
      this.requestMultipleImages = Builder.getRequestMultipleImages(builder);
      this.mediaAspectRatio = Builder.getMediaAspectRatio(builder);
      this.videoOptions = Builder.getVideoOptions(builder);
      this.startMuted = Builder.getStartMuted(builder);
      this.customControlsRequested = Builder.getCustomControlsRequested(builder);
      this.videoControlFlags = Builder.getVideoControlFlags(builder);
   }

   public int getMediaAspectRatio() {
      return this.mediaAspectRatio;
   }

   public int getAdChoicesPlacement() {
      return this.adChoicesPlacement;
   }

   @Nullable2
   public VideoOptions getVideoOptions() {
      return this.videoOptions;
   }

   public boolean getRequestMultipleImages() {
      return this.requestMultipleImages;
   }

   public final boolean getStartMuted() {
      return this.startMuted;
   }

   public final int getVideoControlFlags() {
      return this.videoControlFlags;
   }

   public boolean getReturnUrlsForImageAssets() {
      return this.returnUrlsForImageAssets;
   }

   public final boolean getCustomControlsRequested() {
      return this.customControlsRequested;
   }

   /**
    * These annotation types declare no members, retention or targets, so tagging a parameter with
    * them documents intent but does not restrict the int values passed.
    */
   public @interface MediaAspectRatio {
   }

   public @interface VideoControl {
   }

   public @interface AdChoicesPlacement {
   }

   public static final class Builder {
      private boolean returnUrlsForImageAssets = false;
      /**
       * Default 0 matches AD_CHOICES_TOP_LEFT.
       */
      private int adChoicesPlacement = 0;
      private boolean requestMultipleImages = false;
      /**
       * Default 1 matches ASPECT_RATIO_PORTRAIT rather than ASPECT_RATIO_ANY, which is 0.
       */
      private int mediaAspectRatio = 1;
      /**
       * Stays null unless setVideoOptions is called, which is why getVideoOptions is marked
       * nullable.
       */
      private VideoOptions videoOptions;
      private boolean startMuted = false;
      private boolean customControlsRequested = false;
      private int videoControlFlags = 0;

      /**
       * Static accessors take the builder explicitly, and the NativeAdOptions constructor reads
       * the private fields through them.
       */
      public static int getMediaAspectRatio(Builder builder) {
         return builder.mediaAspectRatio;
      }

      public static int getVideoControlFlags(Builder builder) {
         return builder.videoControlFlags;
      }

      public static int getAdChoicesPlacement(Builder builder) {
         return builder.adChoicesPlacement;
      }

      public static VideoOptions getVideoOptions(Builder builder) {
         return builder.videoOptions;
      }

      public static boolean getRequestMultipleImages(Builder builder) {
         return builder.requestMultipleImages;
      }

      public static boolean getCustomControlsRequested(Builder builder) {
         return builder.customControlsRequested;
      }

      public static boolean getReturnUrlsForImageAssets(Builder builder) {
         return builder.returnUrlsForImageAssets;
      }

      public static boolean getStartMuted(Builder builder) {
         return builder.startMuted;
      }

      @NonNull
      public Builder setVideoControls(@VideoControl int flags, boolean customControlsRequested) {
         this.customControlsRequested = customControlsRequested;
         this.videoControlFlags = flags;
         return this;
      }

      @NonNull
      public Builder setMediaAspectRatio(@MediaAspectRatio int aspectRatio) {
         this.mediaAspectRatio = aspectRatio;
         return this;
      }

      @NonNull
      public Builder setAdChoicesPlacement(@AdChoicesPlacement int placement) {
         this.adChoicesPlacement = placement;
         return this;
      }

      @NonNull
      public Builder setRequestMultipleImages(boolean requestMultipleImages) {
         this.requestMultipleImages = requestMultipleImages;
         return this;
      }

      @NonNull
      public Builder setStartMuted(boolean startMuted) {
         this.startMuted = startMuted;
         return this;
      }

      @NonNull
      public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
         this.returnUrlsForImageAssets = returnUrlsForImageAssets;
         return this;
      }

      @NonNull
      public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
         // Stores the given reference itself, so the built options share this VideoOptions object
         // with the caller.
         this.videoOptions = videoOptions;
         return this;
      }

      @NonNull
      public NativeAdOptions build() {
         return new NativeAdOptions(this, null);
      }
   }
}

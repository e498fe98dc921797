package ads;

import annotation.NonNull;
import annotation.Nullable2;

import ads.core.VideoOptions;

/**
 * Ad loading options, created through {@link Builder}.
 */
@Deprecated
public final class AdViewOptions {

    /**
     * AdChoices placement values.
     */
    public static final int ADCHOICES_TOP_RIGHT = 0;
    /**
     * Placements run from 0 to 3; TOP_RIGHT (0) is the builder default.
     */
    public static final int ADCHOICES_TOP_LEFT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    /**
     * Media aspect ratio values.
     */
    public static final int ASPECT_RATIO_ANY = 4;
    /**
     * Aspect ratios count down from ANY (4) to UNKNOWN (0). The builder default of 1 is LANDSCAPE,
     * not ANY.
     */
    public static final int ASPECT_RATIO_PORTRAIT = 3;
    public static final int ASPECT_RATIO_SQUARE = 2;
    public static final int ASPECT_RATIO_LANDSCAPE = 1;
    public static final int ASPECT_RATIO_UNKNOWN = 0;

    /**
     * Image orientation values.
     */
    @Deprecated
    public static final int ORIENTATION_ANY = 0;
    /**
     * Orientation has its own numbering: PORTRAIT is 2 here but 3 as an aspect ratio, so the two
     * sets must not be mixed.
     */
    @Deprecated
    public static final int ORIENTATION_PORTRAIT = 2;
    @Deprecated
    public static final int ORIENTATION_LANDSCAPE = 1;


    /** Whether impressions are recorded manually. */
    public final boolean manualImpressionsEnabled;
    /** Image Orientation */
    public final int orientation;
    /** AdChoices */
    public final int adChoicesPlacement;
    /** Load media muted? */
    public final boolean startMuted;
    /** Media aspect ratio. */
    public final int mediaAspectRatio;
    /** Video options, if set. */
    public final VideoOptions videoOptions;
    /** Return URLs of image assets? */
    public final boolean returnUrlsForImageAssets;


    /**
     * @see Builder
     */
    public AdViewOptions(Builder builder, AdViewOptionsHelper helper) {
        // The helper argument is never read, and build() passes null. Each value is copied once
        // from the builder, so later builder changes do not reach this object. videoOptions is
        // still the same instance the builder holds.
        manualImpressionsEnabled = Builder.getManualImpressionsEnabled(builder);
        orientation = Builder.getOrientation(builder);
        adChoicesPlacement = Builder.getAdChoicesPlacement(builder);
        startMuted = Builder.getStartMuted(builder);
        mediaAspectRatio = Builder.getMediaAspectRatio(builder);
        videoOptions = Builder.getVideoOptions(builder);
        returnUrlsForImageAssets = Builder.getReturnUrlsForImageAssets(builder);
    }

    //====   GETTERS   ====================================================================
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Deprecated
    public int getOrientation() {
        // The builder default is -1, which matches none of the ORIENTATION constants.
        return orientation;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Nullable2
    public VideoOptions getVideoOptions() {
        // Null unless setVideoOptions was called before build().
        return videoOptions;
    }

    public boolean getManualImpressionsEnabled() {
        return manualImpressionsEnabled;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    public final boolean getReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    /**
     * Builder for {@link AdViewOptions}.
     */
    public final static class Builder {
        /** Whether impressions are recorded manually. */
        public boolean manualImpressionsEnabled = false;
        /** Image Orientation */
        public int orientation = -1;
        /** AdChoices */
        public int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        /** Load media muted? */
        public boolean startMuted = false;
        /** Return URLs of image assets? */
        public boolean returnUrlsForImageAssets = false;
        /** Media aspect ratio. */
        public int mediaAspectRatio = 1;
        /** Video options, if set. */
        public VideoOptions videoOptions;

        /**
         * Creates the options from this builder.
         *
         * @return new options
         */
        @NonNull
        public AdViewOptions build() {
            // Each call makes a new options object from the builder's current values, so the
            // builder can be changed and built again.
            return new AdViewOptions(this, null);
        }

        //====   GETTERS   ================================================================
        public static int getMediaAspectRatio(Builder builder) {
            return builder.mediaAspectRatio;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static int getAdChoicesPlacement(Builder builder) {
            return builder.adChoicesPlacement;
        }

        public static VideoOptions getVideoOptions(Builder builder) {
            return builder.videoOptions;
        }

        public static boolean getManualImpressionsEnabled(Builder builder) {
            return builder.manualImpressionsEnabled;
        }

        public static boolean getStartMuted(Builder builder) {
            return builder.startMuted;
        }

        public static boolean getReturnUrlsForImageAssets(Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        //====   SETTERS   ================================================================
        /**
         * setAdChoicesPlacement({@link AdChoicesPlacement})
         *
         * Default: ADCHOICES_TOP_RIGHT
         *
         * @param adChoicePlacements placement value
         * @return this builder
         */
        @NonNull
        public Builder setAdChoicesPlacement(@AdChoicesPlacement int adChoicePlacements) {
            // There is no range check: any int is stored, even one outside the ADCHOICES
            // constants. The marker annotation lists no allowed values.
            adChoicesPlacement = adChoicePlacements;
            return this;
        }

        /**
         * setMediaAspectRatio({@link AdViewOptions.MediaAspectRatio})
         *
         * @param mediaAspectRatioTypes aspect ratio value
         * @return this builder
         */
        @NonNull
        public Builder setMediaAspectRatio(@MediaAspectRatio int mediaAspectRatioTypes) {
            // Any int is stored unchecked, including values outside the ASPECT_RATIO constants.
            mediaAspectRatio = mediaAspectRatioTypes;
            return this;
        }

        /**
         * setOrientation(int)
         *
         * @return this builder
         */
        @NonNull
        @Deprecated
        public Builder setOrientation(int orientationSpec) {
            orientation = orientationSpec;
            return this;
        }

        /**
         * Sets whether URLs of image assets are returned. Default is false.
         */
        @NonNull
        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImages) {
            returnUrlsForImageAssets = returnUrlsForImages;
            return this;
        }

        /**
         * Sets whether impressions are recorded manually. Default is false.
         *
         * @return this builder
         */
        @NonNull
        public Builder setManualImpressionsEnabled(boolean manualRecords) {
            manualImpressionsEnabled = manualRecords;
            return this;
        }

        /** Sets whether videos start muted. Default is false. */
        @NonNull
        public Builder setStartMuted(boolean startMutedEnabled) {
            startMuted = startMutedEnabled;
            return this;
        }

        /** Sets the video options. */
        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions videoOptionSpec) {
            // The argument is stored as given and replaces any earlier options.
            videoOptions = videoOptionSpec;
            return this;
        }
    }

    /**
     * Marks media aspect ratio values.
     */
    public @interface MediaAspectRatio {
    }

    /**
     * Marks AdChoices placement values.
     */
    public @interface AdChoicesPlacement {
    }

}

/*
 * Carries two ad view settings in a form that can be sent through an Android Parcel: whether
 * impressions are recorded manually, and an optional binder for a delayed-banner listener. A
 * Builder collects the settings, and build passes it to the first constructor, which wraps any
 * rendering delegate in a DelayedBannerListener stored as the binder. writeToParcel writes the
 * flag under field id 1 and the binder under id 2. AdManagerAdViewOptionsCreator reads those same
 * ids back into the second constructor. getDelayedBannerAdListener converts the stored binder into
 * a cm through bm.
 */
package ads;

import annotation.NonNull;
import annotation.Nullable2;
import annotation.PublicApi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.cm;

import ads.banner.DelayedBannerListener;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

/**
 * Parcelable options for Ad Manager ad views.
 */
@SafeParcelable.Class(creator = "AdManagerAdViewOptionsCreator")
public final class AdManagerAdViewOptions extends AbstractSafeParcelable {

    /**
     * Android uses this creator to rebuild instances from a parcel, so its field ids must stay in
     * step with writeToParcel.
     */
    @NonNull
    public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR =
            new AdManagerAdViewOptionsCreator();

    @SafeParcelable.Field(getter = "getManualImpressionsEnabled", id = 1)
    public final boolean manualImpressionsEnabled;
    @Nullable2()
    @SafeParcelable.Field(getter = "getDelayedBannerAdListenerBinder", id = 2)
    public final IBinder delayedBannerAdListenerBinder;

    /** Creates the options from a {@link Builder}. */
    public AdManagerAdViewOptions(Builder builder, AdManagerOptionsHelper helper) {
        manualImpressionsEnabled = Builder.getManualImpressionsEnabled(builder);
        // When the builder holds no delegate, the binder stays null and getDelayedBannerAdListener
        // later returns null.
        delayedBannerAdListenerBinder = Builder.getBannerRenderingDelegate(builder) != null ?
                new DelayedBannerListener(Builder.getBannerRenderingDelegate(builder))
                : null;
    }

    //====   GETTERS   ====================================================================

    @Nullable2
    public final cm getDelayedBannerAdListener() {
        // A null binder returns null directly instead of being passed to bm.
        return delayedBannerAdListenerBinder == null ? null
                : bm.o0O00O(delayedBannerAdListenerBinder);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 2 must match the cases in the creator's switch; a changed id would be skipped
        // there as unknown.
        SafeParcelWriter.writeBoolean(parcel, 1, getManualImpressionsEnabled());
        // If field 2 is absent from the parcel, the creator leaves the binder null on the other
        // side.
        SafeParcelWriter.writeIBinder(parcel, 2, delayedBannerAdListenerBinder, false);
        // Closes the header opened above at headerPosition; the reader uses the recorded size to
        // find where this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Used by the creator; unlike the builder path, it stores the binder as given without wrapping
     * it.
     */
    @SafeParcelable.Constructor
    public AdManagerAdViewOptions(@SafeParcelable.Param(id = 1) boolean manualRecords,
            @Nullable2 @SafeParcelable.Param(id = 2) IBinder delayedBinder) {
        manualImpressionsEnabled = manualRecords;
        delayedBannerAdListenerBinder = delayedBinder;
    }

    /**
     * getManualImpressionsEnabled()
     */
    public boolean getManualImpressionsEnabled() {
        return manualImpressionsEnabled;
    }

    /**
     * Builder for {@link AdManagerAdViewOptions}.
     */
    public final static class Builder {
        /** Delegate that may delay banner rendering. */
        @Nullable2
        public BannerRenderingDelegate bannerRenderingDelegate;
        /** Whether impressions are recorded manually. */
        public boolean manualImpressionsEnabled = false;

        /**
         * build()
         *
         * Creates an AdManagerAdViewOptions based on this Builder.
         *
         * @return new options
         */
        @NonNull
        public AdManagerAdViewOptions build() {
            // The helper argument is passed as null because the constructor never reads it.
            return new AdManagerAdViewOptions(this, null);
        }

        //====   GETTERS   ================================================================

        public static BannerRenderingDelegate getBannerRenderingDelegate(Builder builder) {
            return builder.bannerRenderingDelegate;
        }

        public static boolean getManualImpressionsEnabled(Builder builder) {
            return builder.manualImpressionsEnabled;
        }


        //====   SETTERS   ================================================================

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

        /**
         * Sets the delegate that may delay banner rendering.
         *
         * @return this builder
         */
        @NonNull
        @PublicApi
        public Builder setBannerRenderingDelegate(@NonNull BannerRenderingDelegate
                bannerRenderingDelegate) {
            // The delegate is wrapped only when build runs, so options that were already built are
            // unaffected by a later call.
            this.bannerRenderingDelegate = bannerRenderingDelegate;
            return this;
        }
    }

}

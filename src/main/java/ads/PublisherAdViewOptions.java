/*
 * Sends publisher ad view options through an Android Parcel: a manual-impressions flag, an
 * optional app event listener and an optional delayed-banner binder. The only constructor takes
 * raw binders and turns the app event binder into an AppEventListener with
 * AppEventListenerStub.asInterface. writeToParcel turns that listener back into a binder with
 * asBinder and writes fields 1 to 3. PublisherAdViewOptionsCreator reads those fields back with
 * the same numbering. The nested Builder only stores a rendering delegate.
 */
package ads;

import annotation.NonNull;
import annotation.Nullable2;
import annotation.PublicApi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.cm;

import ads.banner.AppEventListener;
import ads.banner.AppEventListenerStub;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

/**
 * Parcelable options for publisher ad views.
 */
@Deprecated
@SafeParcelable.Class(creator = "PublisherAdViewOptionsCreator")
public final class PublisherAdViewOptions extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR =
            new PublisherAdViewOptionsCreator();

    @SafeParcelable.Field(getter = "getManualImpressionsEnabled", id = 1)
    public final boolean manualImpressionsEnabled;
    /**
     * Declared with type IBinder because the parcel carries the listener's binder, not the
     * listener object itself.
     */
    @Nullable2()
    @SafeParcelable.Field(getter = "getAppEventListenerBinder", id = 2, type = "android.os.IBinder")
    public final AppEventListener appEventListener;
    @Nullable2()
    @SafeParcelable.Field(getter = "getDelayedBannerAdListenerBinder", id = 3)
    public final IBinder delayedBannerAdListenerBinder;

    /** Constructor */
    @SafeParcelable.Constructor
    public PublisherAdViewOptions(@SafeParcelable.Param(id = 1) boolean manualRecords,
            @Nullable2 @SafeParcelable.Param(id = 2) IBinder appBinder,
            @Nullable2 @SafeParcelable.Param(id = 3) IBinder delayedBinder) {
        manualImpressionsEnabled = manualRecords;
        // A null binder leaves the listener null and skips asInterface entirely.
        appEventListener = appBinder != null ? AppEventListenerStub.asInterface(appBinder) : null;
        // Stored as the raw binder; it is only converted when getDelayedBannerAdListener is
        // called.
        delayedBannerAdListenerBinder = delayedBinder;
    }

    //====   GETTERS   ====================================================================
    @Nullable2
    public final cm getDelayedBannerAdListener() {
        // A null binder returns null instead of being passed to bm.
        return this.delayedBannerAdListenerBinder == null ? null
                : bm.o0O00O(this.delayedBannerAdListenerBinder);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, manualImpressionsEnabled);
        IInterface listener = this.appEventListener;
        // A null listener writes a null binder, which the creator turns back into a null listener.
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        // Ids 1, 2 and 3 must match the cases in PublisherAdViewOptionsCreator, or the reader
        // skips the field.
        SafeParcelWriter.writeIBinder(parcel, 3, delayedBannerAdListenerBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Nullable2
    public final AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public final boolean getManualImpressionsEnabled() {
        return manualImpressionsEnabled;
    }

    /**
     * Holds a banner rendering delegate.
     */
    @Deprecated
    public final static class Builder {
        /** Delegate that may delay banner rendering. */
        @Nullable2
        public BannerRenderingDelegate delayedBannerRenderer;

        @NonNull
        @PublicApi
        public Builder setBannerRenderingDelegate(@NonNull BannerRenderingDelegate bannerRenderer) {
            // Returns this so setters can be chained.
            delayedBannerRenderer = bannerRenderer;
            return this;
        }
    }

}

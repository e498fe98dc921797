/*
 * Holds the display options for a full-screen ad (touch, auto-close, mute, aspect ratio,
 * orientation, custom close, progress, skip) plus an ad unit id, and moves them across a Parcel.
 * The annotated constructor and writeToParcel both use field ids 2 through 10 for the same fields
 * in the same order, and the CREATOR rebuilds an instance from those ids. Changing an id in one
 * place means changing it in the other, or values will land in the wrong field when read back.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.OooO00o_2(creator = "InterstitialAdParameterParcelCreator")
@SafeParcelable.OooOO0O_2(1)
public final class InterstitialAdParameter extends AbstractSafeParcelable {

    @SafeParcelable.OooO0OO_3(id = 2)
    public final boolean enableTouch;

    @SafeParcelable.OooO0OO_3(id = 3)
    public final boolean enableAutoClose;

    @SafeParcelable.OooO0OO_3(id = 4)
    public final String adUnitId;

    @SafeParcelable.OooO0OO_3(id = 5)
    public final boolean allowMute;

    @SafeParcelable.OooO0OO_3(id = 6)
    public final float aspectRatio;

    @SafeParcelable.OooO0OO_3(id = 7)
    public final int orientation;

    @SafeParcelable.OooO0OO_3(id = 8)
    public final boolean useCustomClose;

    @SafeParcelable.OooO0OO_3(id = 9)
    public final boolean showProgress;

    @SafeParcelable.OooO0OO_3(id = 10)
    public final boolean allowSkip;

    /**
     * The creator calls this constructor; each parameter's id says which parcel field feeds it, so
     * ids here must match the field annotations and writeToParcel.
     */
    @SafeParcelable.OooO0O0_2
    public InterstitialAdParameter(@SafeParcelable.OooO_2(id = 2) boolean enableTouch,
            @SafeParcelable.OooO_2(id = 3) boolean enableAutoClose,
            @SafeParcelable.OooO_2(id = 4) String adUnitId, @SafeParcelable.OooO_2(id = 5) boolean allowMute,
            @SafeParcelable.OooO_2(id = 6) float aspectRatio, @SafeParcelable.OooO_2(id = 7) int orientation,
            @SafeParcelable.OooO_2(id = 8) boolean useCustomClose, @SafeParcelable.OooO_2(id = 9) boolean showProgress,
            @SafeParcelable.OooO_2(id = 10) boolean allowSkip) {
        this.enableTouch = enableTouch;
        this.enableAutoClose = enableAutoClose;
        this.adUnitId = adUnitId;
        this.allowMute = allowMute;
        this.aspectRatio = aspectRatio;
        this.orientation = orientation;
        this.useCustomClose = useCustomClose;
        this.showProgress = showProgress;
        this.allowSkip = allowSkip;
    }

    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this type, so the
     * field name cannot change.
     */
    public static final Parcelable.Creator<InterstitialAdParameter> CREATOR = new InterstitialAdParameterCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader once every field is written,
        // so all field writes have to sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enableTouch);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enableAutoClose);
        // With the final flag false, a null adUnitId writes no entry, which is what the shorter
        // constructor produces because it always passes null.
        SafeParcelWriter.writeString(parcel, 4, this.adUnitId, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.allowMute);
        SafeParcelWriter.writeFloat(parcel, 6, this.aspectRatio);
        SafeParcelWriter.writeInt(parcel, 7, this.orientation);
        SafeParcelWriter.writeBoolean(parcel, 8, this.useCustomClose);
        SafeParcelWriter.writeBoolean(parcel, 9, this.showProgress);
        SafeParcelWriter.writeBoolean(parcel, 10, this.allowSkip);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // The orientation argument is not used; -1 is stored instead.
    public InterstitialAdParameter(boolean enableTouch, boolean enableAutoClose, boolean allowMute, float aspectRatio,
            int orientation, boolean useCustomClose, boolean showProgress, boolean allowSkip) {
        // The ad unit id is always null on this path, so parcels built from it carry no field 4.
        this(enableTouch, enableAutoClose, null, allowMute, aspectRatio, -1, useCustomClose, showProgress, allowSkip);
    }
}

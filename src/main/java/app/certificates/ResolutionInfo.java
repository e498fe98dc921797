/*
 * Carries a connection result's version, error code, pending resolution and message as one
 * safe-parcel object. writeToParcel gives them field ids 1 to 4 in that order, and
 * ResolutionInfoCreator must read the same ids back.
 */
package app.certificates;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/**
 * A connection result as ResolutionInfoCreator reads it: version (field 1), error code (2), resolution
 * (3) and message (4).
 */
public final class ResolutionInfo extends AbstractSafeParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResolutionInfo> CREATOR = new ResolutionInfoCreator();

    public final int version;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String message;

    public ResolutionInfo(int version, int errorCode, PendingIntent resolution, String message) {
        this.version = version;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        // flags is passed on so the PendingIntent is written with the same parcelable flags as the
        // enclosing object.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, message, false);
        // Closes the header opened above by recording the object's size there.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

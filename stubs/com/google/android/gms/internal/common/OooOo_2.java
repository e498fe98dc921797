// Stand-in for an obfuscated Play services internal (its parcel codecs), called by the tree's proxy and stub
// copies; no served artifact holds it under this name. Typed objects are written behind a 0/1 presence flag.
package com.google.android.gms.internal.common;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class OooOo_2 {
    private OooOo_2() {
    }

    /** Reads a typed object written by OooO0Oo (null when absent). */
    public static Parcelable OooO00o(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Checks that the parcel holds nothing more to read. */
    public static void OooO0O0(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void OooO0OO(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes a typed object behind a presence flag. */
    public static void OooO0Oo(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes a typed object as a return value, behind a presence flag. */
    public static void OooO0o0(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void OooO0o(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean OooO0oO(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

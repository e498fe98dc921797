package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.OooOo_2;

/** Parcel codecs of the binder copies, under the names the sign-in copies call (see OooOo_2). */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Reads a typed object written by writeTypedObject (null when absent). */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return (T) OooOo_2.OooO00o(parcel, creator);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        OooOo_2.OooO0Oo(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        OooOo_2.OooO0o(parcel, value);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        OooOo_2.OooO0OO(parcel, value);
    }
}

package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.OooOo_2;

/**
 * Reads and writes the optional values of this package's binder calls: an int flag (0 for null,
 * 1 for a value) followed by the value itself. The codecs are OooOo_2's, under the names this
 * package's proxies and stubs call.
 */
public final class ParcelHelper {
    private ParcelHelper() {}

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return OooOo_2.OooO00o(parcel, creator);
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return readTypedObject(parcel, creator);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        OooOo_2.OooO0Oo(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Parcelable bundle) {
        writeTypedObject(parcel, bundle);
    }

    /** Fails when the caller sent more than was read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        OooOo_2.OooO0O0(parcel);
    }
}

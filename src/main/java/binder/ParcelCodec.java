package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Same codecs as ParcelUtils, under the names the sign-in button proxy calls. */
public final class ParcelCodec {

    private ParcelCodec() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        ParcelUtils.writeStrongInterface(parcel, value);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelUtils.writeTypedObject(parcel, value);
    }
}

package app.flags;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the optional values of this package's binder calls: an int flag (0 for null,
 * 1 for a value) followed by the value itself.
 */
public final class ParcelHelper {
    private ParcelHelper() {}

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return readTypedObject(parcel, creator);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBundle(Parcel parcel, Parcelable bundle) {
        writeTypedObject(parcel, bundle);
    }

    /** Fails when the caller sent more than was read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}

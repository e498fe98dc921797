/*
 * Thin static forwarders to Play services' SafeParcelWriter, passing the same arguments, so this
 * tree's parcelables can call them under a local name. A write opens with beginObjectHeader,
 * writes each field under its id, and ends with finishObjectHeader, given the start that the
 * opening call returned.
 */
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The field writers this tree calls, handed on to Play services' SafeParcelWriter. */
public class SafeParcelWriter {

    /**
     * Protected so that ParcelWriter can subclass it; every member is static.
     */
    protected SafeParcelWriter() {
    }

    /**
     * Returns the position where the header starts; keep it for finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    /**
     * Must come after every field write, with the start from beginObjectHeader, so the object's
     * total size is recorded.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /**
     * writeNull decides what happens to a null value: true writes the id with an empty body, and
     * false leaves the field out entirely.
     */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBooleanObject(parcel, id, value, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringList(parcel, id, value, writeNull);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, id, value, writeNull);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, id, value, writeNull);
    }

    /**
     * flags are the Parcelable write flags, passed on to the value's writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, id, value, flags, writeNull);
    }

    /**
     * Unlike writeTypedArray, the list form takes no Parcelable flags.
     */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, id, value, writeNull);
    }
}

/*
 * Writes and reads UserAttributeParcel in the safe-parcel layout, one field per id from 1 to 8.
 * Writing emits every id, with id 5 always null. Reading accepts fields in any order, skips
 * unknown ids, keeps defaults for absent ones and passes everything to the eight-argument
 * constructor.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserAttributeParcelable implements Parcelable.Creator {

    public static void writeUserAttribute(UserAttributeParcel obj, Parcel dest, int flags) {
        // The returned start position is what finishObjectHeader needs to patch in the object's
        // length, so all field writes must sit between these two calls.
        int size = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, obj.type);
        SafeParcelWriter.writeString(dest, 2, obj.name, false);
        SafeParcelWriter.writeLong(dest, 3, obj.timestamp);
        SafeParcelWriter.writeLongObject(dest, 4, obj.longValue, false);
        // The float slot is never stored on the object, so null is written; the value travels in
        // id 4, 6 or 8.
        SafeParcelWriter.writeFloatObject(dest, 5, null, false);
        SafeParcelWriter.writeString(dest, 6, obj.stringValue, false);
        SafeParcelWriter.writeString(dest, 7, obj.origin, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, obj.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // Defaults used when a field is missing from the parcel: zero for primitives, null for the
        // rest.
        int type = 0;
        String name = null;
        long timestamp = 0;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // validateObjectHeader returned this object's end position, so the loop stops after its
        // last field.
        while (in.dataPosition() < size) {
            int pos = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    type = SafeParcelReader.readInt(in, pos);
                    break;
                case 2:
                    name = SafeParcelReader.createString(in, pos);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(in, pos);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(in, pos);
                    break;
                case 5:
                    floatValue = SafeParcelReader.readFloatObject(in, pos);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(in, pos);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(in, pos);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(in, pos);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, pos);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at that end.
        SafeParcelReader.ensureAtEnd(in, size);
        return new UserAttributeParcel(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttributeParcel[size];
    }
}

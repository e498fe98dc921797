package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Creator for UserAttributeParcel. The field ids here must match the annotations on that class.
 */
public final class UserAttributeParcelable implements Parcelable.Creator {

    /**
     * Writes fields 1 to 8 by id. Field 5 is passed as null because that class keeps no float.
     */
    public static void writeUserAttribute(UserAttributeParcel obj, Parcel dest, int flags) {
        int size = SafeParcelWriter.OooO00o(dest);
        SafeParcelWriter.Oooo000(dest, 1, obj.type);
        SafeParcelWriter.OoooOo0(dest, 2, obj.name, false);
        SafeParcelWriter.Oooo0OO(dest, 3, obj.timestamp);
        SafeParcelWriter.Oooo0oO(dest, 4, obj.longValue, false);
        SafeParcelWriter.OooOoO(dest, 5, null, false);
        SafeParcelWriter.OoooOo0(dest, 6, obj.stringValue, false);
        SafeParcelWriter.OoooOo0(dest, 7, obj.origin, false);
        SafeParcelWriter.OooOo0(dest, 8, obj.doubleValue, false);
        SafeParcelWriter.OooO0O0(dest, size);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.OoooooO(in);
        int type = 0;
        String name = null;
        long timestamp = 0;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // Fields are matched by id, not by position. Any field that is absent keeps the default
        // set above: 0 for primitives, null otherwise.
        while (in.dataPosition() < size) {
            int pos = SafeParcelReader.OoooOOo(in);
            switch (SafeParcelReader.Oooo0oo(pos)) {
                case 1:
                    type = SafeParcelReader.OoooOoO(in, pos);
                    break;
                case 2:
                    name = SafeParcelReader.Oooo00O(in, pos);
                    break;
                case 3:
                    timestamp = SafeParcelReader.Ooooo0o(in, pos);
                    break;
                case 4:
                    longValue = SafeParcelReader.OooooO0(in, pos);
                    break;
                case 5:
                    floatValue = SafeParcelReader.OoooOOO(in, pos);
                    break;
                case 6:
                    stringValue = SafeParcelReader.Oooo00O(in, pos);
                    break;
                case 7:
                    origin = SafeParcelReader.Oooo00O(in, pos);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.OoooOO0(in, pos);
                    break;
                // Any other field id is handed to Oooooo instead of being stored.
                default:
                    SafeParcelReader.Oooooo(in, pos);
                    break;
            }
        }
        SafeParcelReader.Oooo0oO(in, size);
        // For type 1, the constructor turns field 5 into the double value and ignores field 8.
        return new UserAttributeParcel(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttributeParcel[size];
    }
}

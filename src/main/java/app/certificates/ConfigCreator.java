/*
 * Rebuilds Config objects from a SafeParcel-encoded Parcel, as the creator for that type.
 * createFromParcel reads the object header to learn where the object ends, then loops over the
 * fields. Each field's id picks the local it fills: 1 is a boolean, 2 a string, 3 and 4 ints. It
 * then checks that the read stopped exactly at the end before calling the Config constructor.
 */
package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and it bounds
        // the field loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        String name = null;
        int first = 0;
        int second = 0;
        // Fields may come in any order, and any may be absent, so each local keeps its default
        // unless its id shows up. For example, a parcel holding only ids 1 and 3 yields a null
        // name and 0 for the second int.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Ids other than 1–4 are skipped by their declared size, so the parcel
                            // stays in step for the next header.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            second = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        first = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    name = SafeParcelReader.createString(parcel, header);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Runs after the loop so that a field overrunning the object's declared end is detected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Config(flag, name, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Builds a typed Config array for Parcelable array unmarshalling.
        return new Config[size];
    }
}

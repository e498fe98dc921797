/*
 * Reads a LookupQuery back out of a SafeParcel-encoded Parcel. It walks the fields up to the
 * object's end, keyed by id: 1 is the package name, 2 and 3 are flags, 4 is the context binder and
 * 5 is the last flag. It skips unknown ids and verifies the end position. Then it hands the values
 * to the LookupQuery constructor, which unwraps the binder into a Context.
 */
package app.certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LookupQueryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Marks where this object's data ends, so the loop stops there and does not read into
        // later parcel data.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        IBinder binder = null;
        // Any flag whose field is missing stays false, which matches the declared default of id 3.
        boolean flag = false;
        boolean flag1 = false;
        boolean flag2 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                flag2 = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            // Only the raw binder is read here; turning it into a Context is left
                            // to the constructor.
                            binder = SafeParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the constructor's parameter ids. Note that flag2 comes from id 5,
        // and the binder from id 4 sits before it.
        return new LookupQuery(name, flag, flag1, binder, flag2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LookupQuery[size];
    }
}

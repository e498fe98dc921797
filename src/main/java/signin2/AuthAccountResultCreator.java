/*
 * Rebuilds an AuthAccountResult from a safe-parcel. It validates the object header to get the end
 * offset, then reads field headers in a loop, filling the version (id 1), code (id 2) and intent
 * (id 3). Any other id is skipped. Fields absent from the parcel keep the defaults 0, 0 and null.
 */
package signin2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Intent intent = null;
        int i2 = 0;
        // Fields may arrive in any order, and a repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                } else {
                    i2 = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthAccountResult(i, i2, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls sized i, as Parcelable.Creator requires.
        return new AuthAccountResult[i];
    }
}

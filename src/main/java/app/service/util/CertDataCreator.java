/*
 * Rebuilds a ValidateAccountRequest from a safe-parcel encoded Parcel, keeping only the integer
 * stored under field id 1. newArray supplies typed arrays for Parcelable array unmarshalling.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertDataCreator implements Parcelable.Creator {
    public CertDataCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new ValidateAccountRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when the parcel carries no field 1.
        int i = 0;
        // Only field 1 is read; every other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 1 appears more than once, the last value read wins.
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ValidateAccountRequest(i);
    }
}

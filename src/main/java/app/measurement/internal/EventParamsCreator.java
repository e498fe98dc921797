/*
 * Rebuilds EventParams from a safe-parcel stream. It reads field headers up to the end recorded in
 * the object header, keeps field 2 as the Bundle and skips any other field, then checks the final
 * position.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * {@link Parcelable.Creator} for {@link EventParams}.
 */
public final class EventParamsCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // If field 2 appears more than once, the last one wins. If it never appears, the result
        // wraps a null Bundle.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readHeader);
            }
        }
        // Checks that reading finished exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

        return new EventParams(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParams[size];
    }
}

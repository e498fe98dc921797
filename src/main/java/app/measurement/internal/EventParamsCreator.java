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
        int validateObjectHeader = SafeParcelReader.OoooooO(parcel);
        Bundle bundle = null;
        // Fields other than id 2 are skipped, so if id 2 never appears the bundle stays null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.OoooOOo(parcel);
            if (SafeParcelReader.Oooo0oo(readHeader) != 2) {
                SafeParcelReader.Oooooo(parcel, readHeader);
            } else {
                bundle = SafeParcelReader.OooO0oO(parcel, readHeader);
            }
        }
        // Checks that reading ended exactly at the object's end position.
        SafeParcelReader.Oooo0oO(parcel, validateObjectHeader);

        return new EventParams(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParams[size];
    }
}

/*
 * Rebuilds an InterstitialAdParameter from a safe-parcel. createFromParcel reads the object header
 * to learn where the object ends, then reads one field header at a time and switches on its field
 * id to read a boolean, string, float or int into a local. Ids it does not know are skipped.
 * Fields absent from the parcel keep their defaults of false, 0, 0.0F or null. After the loop,
 * ensureAtEnd checks that reading stopped at the recorded end, and the locals go to the
 * constructor in id order from 2 through 10.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class InterstitialAdParameterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the absolute parcel position where this object's data stops, and the loop below
        // compares dataPosition against it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String field4 = null;
        boolean field2 = false;
        boolean field3 = false;
        boolean field5 = false;
        float field6 = 0.0F;
        int field7 = 0;
        boolean field8 = false;
        boolean field9 = false;
        boolean field10 = false;
        // Each case reads the value stored under that field id.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 6:
                    field6 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 8:
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 9:
                    field9 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    field10 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    // Skipping moves past the unknown field's payload, so parcels carrying extra
                    // ids still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new InterstitialAdParameter(field2, field3, field4, field5, field6, field7, field8, field9, field10);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of n nulls, typed as InterstitialAdParameter[].
        return new InterstitialAdParameter[n];
    }
}

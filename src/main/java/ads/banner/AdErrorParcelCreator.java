/*
 * Rebuilds an AdErrorParcel from a parcel in safe-parcel form. It reads the object header to learn
 * where the object ends, then loops over field headers and dispatches on each field id to fill the
 * code, domain, message, a nested cause and a response-info binder. Any field absent from the
 * parcel keeps its default of 0 or null.
 */
package ads.banner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads an AdErrorParcel from its safe-parcel form (ids 1 to 5). */
public final class AdErrorParcelCreator implements Parcelable.Creator<AdErrorParcel> {
    @Override
    public AdErrorParcel createFromParcel(Parcel parcel) {
        // validateObjectHeader returns this object's end position, so the loop stops there rather
        // than at the end of the whole parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String domain = null;
        String message = null;
        AdErrorParcel cause = null;
        IBinder responseInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    domain = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // The cause is itself an AdErrorParcel and is read recursively through the
                    // same CREATOR.
                    cause = SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                    break;
                case 5:
                    responseInfo = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so extra fields in the parcel
                    // do not stop the remaining fields from being read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the loop landed exactly on the end position found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdErrorParcel(code, domain, message, cause, responseInfo);
    }

    @Override
    public AdErrorParcel[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}

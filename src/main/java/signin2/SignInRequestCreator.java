/*
 * Decodes a SignInRequest by reading safe-parcel field headers up to the end offset given by the
 * object header. Id 1 sets the version, id 2 builds the nested ResolveAccountRequest through its
 * own CREATOR, and other ids are skipped. Absent fields yield version 0 and a null request.
 */
package signin2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.service.util.ResolveAccountRequest;

public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(i, resolveAccountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}

/*
 * Rebuilds a ResolveAccountResponse from a SafeParcel-format Parcel. It reads tagged fields up to
 * the length given in the object header and then checks that the read position ends exactly there.
 * Ids 1 to 5 fill the version, the binder, the connection result and the two flags, and any other
 * id is skipped.
 */
package app.service.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;

public final class ResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        ConnectionResult connectionResult = null;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        // Missing fields leave binder and connectionResult null, both flags false and version 0.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                // The nested ConnectionResult is decoded with its own CREATOR, within this field's
                // length.
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId == 4) {
                saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountResponse(version, binder, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}

/*
 * Rebuilds a ClientIdentity from a SafeParcel stream. Field 1 is read as an int and field 2 as a
 * string, and any other field id is skipped. A field that is absent keeps its default of 0 or
 * null.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int i = SafeParcelReader.validateObjectHeader(parcel);
		int j = 0;
		String clientName = null;

		// i is the end position returned by validateObjectHeader. Fields may arrive in any order,
		// and a repeated id overwrites the earlier value.
		while(parcel.dataPosition() < i) {
			int header = SafeParcelReader.readHeader(parcel);
			int header_int = SafeParcelReader.getFieldId(header);
			if(header_int != 1) {
				if(header_int != 2) {
					SafeParcelReader.skipUnknownField(parcel, header);
				} else {
					clientName = SafeParcelReader.createString(parcel, header);
				}
			} else {
				j = SafeParcelReader.readInt(parcel, header);
			}
		}

		SafeParcelReader.ensureAtEnd(parcel, i);
		return new ClientIdentity(j, clientName);
	}

	@Override
	public final Object[] newArray(int paramInt) {
		return new ClientIdentity[paramInt];
	}
}

/*
 * Rebuilds TelemetryData from a SafeParcel stream. Field 1 is read as an int and field 2 as a
 * typed list of MethodInvocation, using that type's CREATOR. Unknown ids are skipped, and absent
 * fields stay 0 and null.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListBatchCreator implements Parcelable.Creator{
		@Override
		public final Object createFromParcel(Parcel paramParcel) {
			int i = SafeParcelReader.validateObjectHeader(paramParcel);
			int j = 0;
			ArrayList methodInvocations = null;

			while(paramParcel.dataPosition() < i) {
				int header = SafeParcelReader.readHeader(paramParcel);
				// Holds the field id taken from the header, and the branches below dispatch on it.
				int paramArrayList = SafeParcelReader.getFieldId(header);
				if(paramArrayList != 1) {
					if(paramArrayList != 2) {
						SafeParcelReader.skipUnknownField(paramParcel, header);
					} else {
						methodInvocations = SafeParcelReader.createTypedList(paramParcel, header, MethodInvocation.CREATOR);
					}
				} else {
					j = SafeParcelReader.readInt(paramParcel, header);
				}
			}

			// Checks that reading stopped exactly at the end position i given by the object
			// header.
			SafeParcelReader.ensureAtEnd(paramParcel, i);
			return new TelemetryData(j, methodInvocations);
		}

		@Override
		public final Object[] newArray(int paramInt) {
			return new TelemetryData[paramInt];
		}
	}

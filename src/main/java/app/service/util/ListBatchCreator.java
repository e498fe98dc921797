package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Builds TelemetryData from id 1 as an int and id 2 as a MethodInvocation list.
 */
public final class ListBatchCreator implements Parcelable.Creator{
		@Override
		public final Object createFromParcel(Parcel paramParcel) {
			int i = SafeParcelReader.OoooooO(paramParcel);
			int j = 0;
			ArrayList methodInvocations = null;

			// Reads until position i. Other ids go to Oooooo. Fields that are absent stay 0 and
			// null.
			while(paramParcel.dataPosition() < i) {
				int header = SafeParcelReader.OoooOOo(paramParcel);
				int paramArrayList = SafeParcelReader.Oooo0oo(header);
				if(paramArrayList != 1) {
					if(paramArrayList != 2) {
						SafeParcelReader.Oooooo(paramParcel, header);
					} else {
						methodInvocations = SafeParcelReader.Oooo0o0(paramParcel, header, MethodInvocation.CREATOR);
					}
				} else {
					j = SafeParcelReader.OoooOoO(paramParcel, header);
				}
			}

			SafeParcelReader.Oooo0oO(paramParcel, i);
			return new TelemetryData(j, methodInvocations);
		}

		@Override
		public final Object[] newArray(int paramInt) {
			return new TelemetryData[paramInt];
		}
	}

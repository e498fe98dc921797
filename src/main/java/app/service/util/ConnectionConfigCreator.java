/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel. It reads the object header to find the
 * end, reads tagged fields in any order until that end, and then passes them to the constructor in
 * field-id order.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        boolean isOffline = false;
        int apiVersion = 0;
        int updateInterval = 0;
        int validityDuration = 0;
        boolean applyJitter = false;
        // Fields absent from the parcel keep the zero or false defaults above. Unknown ids are
        // stepped over, so extra fields do not stop the read.
        while (parcel.dataPosition() < position) {
            int tag = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(tag)) {
                case 1:
                    apiVersion = SafeParcelReader.readInt(parcel, tag);
                    break;
                case 2:
                    applyJitter = SafeParcelReader.readBoolean(parcel, tag);
                    break;
                case 3:
                    isOffline = SafeParcelReader.readBoolean(parcel, tag);
                    break;
                case 4:
                    updateInterval = SafeParcelReader.readInt(parcel, tag);
                    break;
                case 5:
                    validityDuration = SafeParcelReader.readInt(parcel, tag);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, position);
        // Argument order follows ids 1 to 5, not the order in which the locals are declared.
        return new RootTelemetryConfiguration(apiVersion, applyJitter, isOffline, updateInterval, validityDuration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}

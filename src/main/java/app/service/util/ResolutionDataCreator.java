/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel. It reads a nested
 * RootTelemetryConfiguration, two flags, two int arrays and an int from tagged fields 1 to 6, in
 * whatever order they appear.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolutionDataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int next;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent arrays stay null, absent flags stay false, and a missing field 1 leaves
        // connectionConfig null.
        RootTelemetryConfiguration connectionConfig = null;
        int[] allowList = null;
        int[] denyList = null;
        boolean primaryEnabled = false;
        boolean secondaryEnabled = false;
        int limit = 0;
        // limit is carried through next: only field 5 assigns a new value, and every other case
        // copies the current one. For field 2 followed by field 5 holding 7, limit is 0 after the
        // first pass and 7 after the second.
        for (; parcel.dataPosition() < end; limit = next) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    next = limit;
                    break;
                case 6:
                    denyList = SafeParcelReader.createIntArray(parcel, header);
                    next = limit;
                    break;
                case 5:
                    next = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    allowList = SafeParcelReader.createIntArray(parcel, header);
                    next = limit;
                    break;
                case 3:
                    secondaryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    next = limit;
                    break;
                case 2:
                    primaryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    next = limit;
                    break;
                case 1:
                    // Field 1 is a nested object read with RootTelemetryConfiguration.CREATOR.
                    connectionConfig = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    next = limit;
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(connectionConfig, primaryEnabled, secondaryEnabled, allowList, limit, denyList);
    }
}

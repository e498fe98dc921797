/*
 * Rebuilds a MethodInvocation from a SafeParcel-format Parcel. It reads the object header, which
 * bounds the payload, then walks the tagged fields up to that bound, assigning each known id to a
 * local and skipping unknown ids. Finally it checks that the read position landed exactly on the
 * bound. newArray supplies typed arrays for the Parcelable framework.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults. Only latency starts at -1, so a
        // record without field 9 carries -1 rather than 0.
        long startTime = 0;
        long endTime = 0;
        String moduleId = null;
        String entryPoint = null;
        int methodKey = 0;
        int resultStatus = 0;
        int connectionStatus = 0;
        int serviceId = 0;
        int latency = -1;
        // Field order in the parcel does not matter, and a repeated id simply overwrites the
        // earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    methodKey = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    moduleId = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    entryPoint = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    latency = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the loop did not stop exactly at end, for example when a field's declared size
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 9.
        return new MethodInvocation(methodKey, resultStatus, connectionStatus, startTime, endTime, moduleId, entryPoint, serviceId, latency);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}

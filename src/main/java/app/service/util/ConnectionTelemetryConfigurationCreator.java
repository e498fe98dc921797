/*
 * Rebuilds a ConnectionInfo from a SafeParcel-encoded parcel. It reads headers until the object's
 * end, picks each value by field id, and passes the four values to the ConnectionInfo constructor.
 */
package app.service.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.certificates.AccountInfo;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object ends; the loop reads fields
        // until it gets there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        AccountInfo[] features = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        // Field 3's value; it stays 0 if the parcel lacks field 3, as the other three stay null.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field ids: 1 a bundle, 2 an AccountInfo array, 3 an int, 4 a nested
            // ConnectionTelemetryConfiguration; any other id is skipped by its length, so extra
            // fields don't stop reading.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            telemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    features = SafeParcelReader.createTypedArray(parcel, header, AccountInfo.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(bundle, features, i, telemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}

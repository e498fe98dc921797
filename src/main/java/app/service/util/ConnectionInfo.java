/*
 * Carries extras, an AccountInfo array, a server version and an optional
 * ConnectionTelemetryConfiguration across a Parcel as SafeParcel fields 1 to 4. The no-argument
 * constructor leaves every field null or zero, and callers fill in the public, mutable fields
 * afterwards.
 */
package app.service.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import annotations.Nullable2;
import app.certificates.AccountInfo;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionTelemetryConfigurationCreator();
    @SafeParcelable.FieldAnnotation(id = 1)
    public Bundle extras;
    @SafeParcelable.FieldAnnotation(id = 2)
    public AccountInfo[] features;
    @SafeParcelable.FieldAnnotation(defaultValue = "0", id = 3)
    public int serverVersion;
    @Nullable2
    @SafeParcelable.FieldAnnotation(id = 4)
    public ConnectionTelemetryConfiguration resolution;

    public ConnectionInfo() {
    }

    @SafeParcelable.ConstructorAnnotation
    public ConnectionInfo(@SafeParcelable.ParamAnnotation(id = 1) Bundle extras, @SafeParcelable.ParamAnnotation(id = 2) AccountInfo[] features, @SafeParcelable.ParamAnnotation(id = 3) int serverVersion, @Nullable2 @SafeParcelable.ParamAnnotation(id = 4) ConnectionTelemetryConfiguration resolution) {
        this.extras = extras;
        this.features = features;
        this.serverVersion = serverVersion;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so that finishObjectHeader can close the object after all
        // fields are written.
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        // flags is passed on to each element and to the nested parcelable; with false as the last
        // argument, a null array or a null resolution is not written at all.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.serverVersion);
        SafeParcelWriter.writeParcelable(parcel, 4, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}

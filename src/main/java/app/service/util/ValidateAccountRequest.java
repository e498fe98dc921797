/*
 * Wraps a single version number that travels through a Parcel as SafeParcel field 1. The class is
 * marked deprecated and holds no other data.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@Deprecated
@SafeParcelable.ClassAnnotation(creator = "ValidateAccountRequestCreator")
public final class ValidateAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValidateAccountRequest> CREATOR = new CertDataCreator();
    @SafeParcelable.FieldIdAnnotation(id = 1)
    public final int version;

    @SafeParcelable.ConstructorAnnotation
    public ValidateAccountRequest(@SafeParcelable.ParamAnnotation(id = 1) int version) {
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is header, then field 1, then closing; finishObjectHeader needs the position
        // returned by beginObjectHeader.
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}

/*
 * Holds a caller's uid and optional package name as a value that can travel in a Parcel. Equality
 * compares both fields, and writeToParcel emits them as SafeParcel fields 1 and 2, which the
 * creator must read back with the same ids.
 */
package app.service.util;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.PublicApi;
import annotations.NonNull;
import annotations.Nullable2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@PublicApi
@SafeParcelable.ClassAnnotation(creator = "ClientIdentityCreator")
@SafeParcelable.VersionAnnotation(1000)
public class ClientIdentity extends AbstractSafeParcelable {
    @PublicApi
    @SafeParcelable.FieldAnnotation(defaultValueUnchecked = "0", id = 1)
    public final int uid;

    @NonNull
    @PublicApi
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientInfoCreator();

    @Nullable2
    @PublicApi
    @SafeParcelable.FieldAnnotation(defaultValueUnchecked = "null", id = 2)
    public final String packageName;

    @SafeParcelable.ConstructorAnnotation
    public ClientIdentity(@SafeParcelable.ParamAnnotation(id = 1) int uid, @Nullable2 @SafeParcelable.ParamAnnotation(id = 2) String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(@Nullable2 Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ClientIdentity))
            return false;
        if (((ClientIdentity) other).uid != this.uid)
            return false;
        return ObjectUtils.objectEquals(((ClientIdentity) other).packageName, this.packageName);
    }

    @Override
    public final int hashCode() {
        // Equal identities always share a uid, so hashing only the uid stays consistent with
        // equals; identities that differ only by package share a hash.
        return this.uid;
    }

    @Override
    @NonNull
    public final String toString() {
        int i = this.uid;
        String str = this.packageName;
        // Builds uid, colon, package. A null package prints as null, so uid 10123 with no package
        // gives 10123:null. The capacity is only a size hint.
        StringBuilder builder = (new StringBuilder(12 + String.valueOf(str).length())).append(i);
        builder.append(":");
        builder.append(str);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The flags argument is overwritten to hold the header position, which finishObjectHeader
        // needs to close the object.
        flags = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.uid);
        // With the last argument false, a null package is not written to the parcel.
        SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, flags);
    }
}

/*
 * Request object pairing a version code with a ResolveAccountRequest. It is written as safe-parcel
 * fields 1 and 2 and read back by SignInRequestCreator. SignInServiceProxy sends it as the first
 * argument of its sign-in transaction. Both fields are final, so an instance cannot change once
 * built.
 */
package signin2;

import android.os.Parcel;
import android.os.Parcelable;

import app.service.util.ResolveAccountRequest;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "SignInRequestCreator")
public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    @SafeParcelable.FieldIdAnnotation(id = 1)
    public final int versionCode;

    @SafeParcelable.FieldAnnotation(getter = "getResolveAccountRequest", id = 2)
    public final ResolveAccountRequest resolveAccountRequest;

    @SafeParcelable.ConstructorAnnotation
    public SignInRequest(@SafeParcelable.ParamAnnotation(id = 1) int versionCode,
                         @SafeParcelable.ParamAnnotation(id = 2) ResolveAccountRequest resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both fields are written between the header calls, so the object length recorded in the
        // header covers them.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.resolveAccountRequest, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

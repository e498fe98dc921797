/*
 * Result object holding a version, a connection result code and an optional resolution intent. It
 * is written in the safe-parcel field format and rebuilt by AuthAccountResultCreator. Field ids 1
 * to 3 written here must match the ids the creator reads. getStatus derives success solely from
 * the code.
 */
package signin2;

import Annotations.Nullable2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();

    @SafeParcelable.FieldIdAnnotation(id = 1)
    public final int versionCode;

    @SafeParcelable.FieldAnnotation(getter = "getConnectionResultCode", id = 2)
    public int connectionResultCode;

    @Nullable2
    @SafeParcelable.FieldAnnotation(getter = "getRawAuthResolutionIntent", id = 3)
    public Intent authResolutionIntent;

    /**
     * Default instance: version 2, code 0 (so getStatus reports success) and no intent.
     */
    public AuthAccountResult() {
        this(2, 0, null);
    }

    @SafeParcelable.ConstructorAnnotation
    public AuthAccountResult(@SafeParcelable.ParamAnnotation(id = 1) int versionCode,
                      @SafeParcelable.ParamAnnotation(id = 2) int connectionResultCode,
                      @Nullable2 @SafeParcelable.ParamAnnotation(id = 3) Intent authResolutionIntent) {
        this.versionCode = versionCode;
        this.connectionResultCode = connectionResultCode;
        this.authResolutionIntent = authResolutionIntent;
    }

    @Override
    public final Status getStatus() {
        // Any nonzero code maps to canceled; for example, code 4 yields RESULT_CANCELED.
        if (connectionResultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here is completed by finishObjectHeader from headerStart, so every
        // field write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.connectionResultCode);
        // The intent may be null; if field 3 is absent from the parcel, the creator leaves it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.authResolutionIntent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

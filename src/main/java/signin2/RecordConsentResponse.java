/*
 * Result object holding the list of granted scopes and an optional token. It is serialized as
 * safe-parcel fields 1 and 2 and rebuilt by RecordConsentResponseCreator. getStatus treats the
 * presence of a token as success: a non-null token gives RESULT_SUCCESS, and null gives
 * RESULT_CANCELED.
 */
package signin2;

import Annotations.Nullable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "RecordConsentByConsentResultResponseCreator")
public final class RecordConsentResponse extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<RecordConsentResponse> CREATOR = new RecordConsentResponseCreator();

    @SafeParcelable.FieldAnnotation(getter = "getGrantedScopes", id = 1)
    public final List<String> grantedScopes;

    @Nullable2
    @SafeParcelable.FieldAnnotation(getter = "getToken", id = 2)
    public final String token;

    @SafeParcelable.ConstructorAnnotation
    public RecordConsentResponse(@SafeParcelable.ParamAnnotation(id = 1) List<String> grantedScopes,
                                 @Nullable2 @SafeParcelable.ParamAnnotation(id = 2) String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // The scope list plays no part here, so scopes returned with a null token still report
        // canceled.
        if (token != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both field writes sit between the header calls, so the recorded object length covers the
        // list and the token.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

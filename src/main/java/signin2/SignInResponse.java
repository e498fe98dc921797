/*
 * Carries a sign-in outcome across a Parcel in the safe-parcel format. writeToParcel brackets the
 * three fields in an object header. CREATOR reads fields back by id in whatever order they appear.
 * Both sides must agree on the ids, and any field absent from the parcel keeps its default of 0 or
 * null.
 */
package signin2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.service.util.ResolveAccountResponse;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** The answer to a sign-in: its version (field 1), the connection result (2) and the account response (3). */
public final class SignInResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel parcel) {
            // Reads the object header and returns the parcel position where this object's data
            // ends; the loop below consumes fields until it reaches that position.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            ConnectionResult connectionResult = null;
            ResolveAccountResponse accountResponse = null;
            while (parcel.dataPosition() < end) {
                // The header carries the field id that selects the case below, and the read calls
                // take it so they know how much of the parcel belongs to the field.
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        break;
                    case 3:
                        accountResponse = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                        break;
                    default:
                        // Skipping ids other than 1 to 3 lets a parcel that carries extra fields
                        // still be read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Stopping short of, or past, the end the header gave means the data did not match
            // this layout, and the call rejects it.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInResponse(version, connectionResult, accountResponse);
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };

    /**
     * Read and written as field 1; UnavailableSignInClient builds its responses with version 1.
     */
    public final int version;
    private final ConnectionResult connectionResult;
    /**
     * May be null, as in the failure responses that UnavailableSignInClient builds.
     */
    private final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return resolveAccountResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start is handed to finishObjectHeader, so every field write must come
        // between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields go out in id order, but the reader does not rely on that because it switches on
        // each field's id.
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, resolveAccountResponse, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

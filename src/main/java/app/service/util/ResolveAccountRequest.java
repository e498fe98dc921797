/*
 * Carries a request to resolve an account: an Account, a session id, an optional
 * GoogleSignInAccount hint and a version number. writeToParcel writes it in SafeParcel format, and
 * the CREATOR field reads it back. The annotations tie each field to the same numeric id that
 * writeToParcel uses, so the two must stay in step.
 */
package app.service.util;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "ResolveAccountRequestCreator")
public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new AccountRequestCreator();
    @SafeParcelable.Field(getter = "getAccount", id = 2)
    public final Account account;
    @SafeParcelable.VersionField(id = 1)
    public final int version;
    @SafeParcelable.Field(getter = "getSessionId", id = 3)
    public final int sessionId;
    @Annotations.Nullable2
    @SafeParcelable.Field(getter = "getSignInAccountHint", id = 4)
    public final GoogleSignInAccount signInAccountHint;

    @SafeParcelable.Constructor
    public ResolveAccountRequest(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) Account account, @SafeParcelable.Param(id = 3) int sessionId, @Annotations.Nullable2 @SafeParcelable.Param(id = 4) GoogleSignInAccount signInAccountHint) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }

    /**
     * Convenience constructor that fixes the version at 2 for requests built locally. The other
     * constructor accepts whatever version was parcelled.
     */
    public ResolveAccountRequest(Account account, int sessionId, @Annotations.Nullable2 GoogleSignInAccount signInAccountHint) {
        this(2, account, sessionId, signInAccountHint);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position is kept so that finishObjectHeader can fill in the total length once
        // every field is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
        // With false, a null hint is omitted entirely rather than written as a null marker, so
        // readers see field 4 as absent.
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccountHint, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

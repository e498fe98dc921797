package app.service.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Response to an account resolution request.
 */
@SafeParcelable.Class(creator = "ResolveAccountResponseCreator")
public final class ResolveAccountResponse extends AbstractSafeParcelable {
  /**
   * ResponseCreator must read the same field ids that writeToParcel writes.
   */
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResponseCreator();

  /**
   * Result of the account resolution.
   */
  @SafeParcelable.Field(getter = "getConnectionResult", id = 3)
  public final ConnectionResult connectionResult;
  /**
   * Whether this account resolution request originated with a cross-client auth request.
   */
  @SafeParcelable.Field(getter = "isFromCrossClientAuth", id = 5)
  public final boolean fromCrossClientAuth;
  /**
   * Has no getter; it is only reachable through getAccountAccessor. It may be null.
   */
  @Nullable
  @SafeParcelable.Field(id = 2)
  public final IBinder tokenBinder;
  /**
   * Written first, as id 1.
   */
  @SafeParcelable.VersionField(id = 1)
  public final int versionCode;
  /**
   * Whether or not the 'save default account' checkbox was checked.
   */
  @SafeParcelable.Field(getter = "getSaveDefaultAccount", id = 4)
  public final boolean saveDefaultAccount;

  @SafeParcelable.Constructor
  public ResolveAccountResponse(
          @SafeParcelable.Param(id = 1) final int versionCode, @Nullable @SafeParcelable.Param(id = 2) final IBinder tokenBinder, @SafeParcelable.Param(id = 3) final ConnectionResult connectionResult, @SafeParcelable.Param(id = 4) final boolean saveDefaultAccount, @SafeParcelable.Param(id = 5) final boolean fromCrossClientAuth) {
    this.versionCode = versionCode;
    this.tokenBinder = tokenBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }

  /**
   * Returns the accessor for the chosen account, or null if no binder was returned.
   */
  @Nullable
  public final AccountAccessor getAccountAccessor() {
    // A missing binder gives a null accessor instead of a wrapper.
    if (this.tokenBinder == null) {
      return null;
    }
    return AccountAccessor.AccountAccessorStub.asInterface(this.tokenBinder);
  }

  /**
   * Returns the result of the account resolution.
   */
  public final ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }

  /**
   * Returns whether or not the 'save default account' checkbox was checked.
   */
  public final boolean getSaveDefaultAccount() {
    return this.saveDefaultAccount;
  }

  /**
   * Whether this account resolution request originated with a cross-client auth request.
   */
  public final boolean isFromCrossClientAuth() {
    return this.fromCrossClientAuth;
  }

  /**
   * Only connectionResult and the account accessor are compared; versionCode, saveDefaultAccount
   * and fromCrossClientAuth do not affect equality.
   */
  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ResolveAccountResponse)) {
      return false;
    }
    final ResolveAccountResponse safeResults = (ResolveAccountResponse) obj;
    final ConnectionResult connectionResult = this.connectionResult;
    // this.connectionResult must be non-null; a null value throws NullPointerException here.
    if (connectionResult.equals(safeResults.connectionResult)) {
      // Both accessors are rebuilt from their binders for this comparison.
      if (ObjectUtils.objectEquals(this.getAccountAccessor(), safeResults.getAccountAccessor())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Ids 1 to 5 are written in order and must match the @Field and @VersionField ids. The header
    // value is passed to the closing call.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
    SafeParcelWriter.writeIBinder(parcel, 2, this.tokenBinder, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
    SafeParcelWriter.writeBoolean(parcel, 5, this.fromCrossClientAuth);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}

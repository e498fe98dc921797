/*
 * Rebuilds a ResolveAccountRequest from a safe-parcel. The object header gives the position where
 * this object's data ends, and tagged fields are read until that point. Field 1 is the version,
 * field 2 the Account, field 3 the session id and field 4 the GoogleSignInAccount hint.
 */
package app.service.util;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int n = SafeParcelReader.validateObjectHeader(parcel);
    GoogleSignInAccount signInAccountHint = null;
    Account account = null;
    int version = 0;
    int sessionId = 0;
    while (parcel.dataPosition() < n) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default:
          // Unknown field ids are skipped, so a parcel that carries extra fields still decodes.
          // Fields that never appear keep their null or zero defaults.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 4:
          signInAccountHint = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        case 3:
          sessionId = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }
    // Throws if reading stopped anywhere other than the end position taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, n);
    return new ResolveAccountRequest(version, account, sessionId, signInAccountHint);
  }

  @Override
  public final Object[] newArray(int n) {
    return new ResolveAccountRequest[n];
  }
}

/*
 * Binder interface that hands out an Account across processes. The nested stub turns a raw IBinder
 * into this interface, preferring an implementation in the same process over a proxy. On the
 * receiving side it answers transaction code 2 by calling getAccount and writing the result into
 * the reply parcel.
 */
package app.service.util;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooOo00_2;
import com.google.android.gms.internal.common.OooOo_2;

public interface AccountAccessor extends IInterface {
    @Annotations.NonNull
    Account getAccount() throws RemoteException;

    public abstract static class AccountAccessorStub extends OooOo00_2 implements AccountAccessor {
        public AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Annotations.NonNull
        public static AccountAccessor asInterface(@Annotations.NonNull IBinder iBinder) {
            // A null binder gives back null instead of throwing.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // queryLocalInterface finds an implementation in this process, so calls skip
            // marshalling; anything else is wrapped in a proxy.
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new AccountAccessorProxy(iBinder);
        }

        @Override // com.google.android.gms.internal.common.OooOo00_2
        public final boolean OooOooO(int i, @Annotations.NonNull Parcel parcel, @Annotations.NonNull Parcel parcel2, int i2) throws RemoteException {
            // Code 2 is the only one handled; every other code returns false.
            if (i != 2) {
                return false;
            }
            Account account = getAccount();
            // The status header has to come before the Account so the reader sees the status
            // first.
            parcel2.writeNoException();
            OooOo_2.OooO0o0(parcel2, account);
            return true;
        }
    }
}

/*
 * Wraps a binder under the account accessor descriptor and reads the Account from the reply parcel
 * with Account.CREATOR.
 */
package app.service.util;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.OooO00o_2;
import com.google.android.gms.internal.common.OooOo_2;

/** The remote side of an AccountAccessor: call 2 returns the account. */
public final class AccountAccessorProxy extends OooO00o_2 implements AccountAccessor {

    public AccountAccessorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel reply = OooOooO(2, o00O00());
        try {
            return (Account) OooOo_2.OooO00o(reply, Account.CREATOR);
        } finally {
            // The reply is recycled in finally, so it is released even when reading the Account
            // throws.
            reply.recycle();
        }
    }
}

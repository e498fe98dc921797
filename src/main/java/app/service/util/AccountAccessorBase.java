/*
 * Reads the account from an AccountAccessor over a binder call, returning null when the accessor
 * is null or the remote call throws RemoteException.
 */
package app.service.util;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import annotation.PublicApi;

public class AccountAccessorBase extends AccountAccessor.AccountAccessorStub {
	@Annotations.Nullable2
	@PublicApi
	public static Account getAccountSafely(@Annotations.NonNull AccountAccessor accountAccessor) {
		Account account = null;
		if (accountAccessor != null) {
			// The caller's binder identity is cleared for the remote call and restored in finally,
			// so the call runs as this process even if getAccount throws.
			long clearCallingIdentity = Binder.clearCallingIdentity();
			try {
				account = accountAccessor.getAccount();
			} catch (RemoteException e) {
				Log.w("AccountAccessor", "Remote account accessor probably died");
			} finally {
				Binder.restoreCallingIdentity(clearCallingIdentity);
			}
		}
		return account;
	}

	@Override
    @Annotations.NonNull
    public final Account getAccount() {
        throw null;
    }

    @Override
    public final boolean equals(@Annotations.Nullable2 Object obj) {
        throw null;
    }
}

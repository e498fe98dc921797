/*
 * Turns the service's integer status code into a Status and hands it to the held result holder. In
 * CommonCall that holder is the call itself, so this completes its pending result.
 */
package app.common.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class StatusResultCallback extends ServiceCallback {

    public final BaseImplementation.ResultHolder<Status> resultHolder;

    public StatusResultCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onStatus(int status) throws RemoteException {
        resultHolder.setResult(new Status(status));
    }
}

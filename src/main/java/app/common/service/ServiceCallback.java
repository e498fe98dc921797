/*
 * Default StatusCallback stub that ignores incoming status codes; subclasses override onStatus.
 */
package app.common.service;

import android.os.RemoteException;

public class ServiceCallback extends StatusCallbackStub {

    @Override
    public void onStatus(int status) throws RemoteException {
    }
}

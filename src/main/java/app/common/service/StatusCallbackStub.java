package app.common.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local side of a StatusCallback: the object a request hands to the service to be told its status.
 * No service is bound in this build and the callback's transaction code is not in the tree, so it is only
 * called in this process (CommonServiceProxy calls onStatus directly).
 */
public abstract class StatusCallbackStub extends Binder implements StatusCallback {

    @Override
    public IBinder asBinder() {
        return this;
    }
}

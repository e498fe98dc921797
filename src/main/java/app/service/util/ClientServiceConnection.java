/*
 * Receives the binding to the service broker for one connection attempt of a BaseServiceClient,
 * identified by connectionId. On connect it stores the broker under the client's broker lock and
 * then reports success. On disconnect it clears the broker and posts a message to the client's
 * handler.
 */
package app.service.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import app.compat.SdkVisibility;

@SdkVisibility
public final class ClientServiceConnection implements ServiceConnection {
    public final int connectionId;
    public final BaseServiceClient owner;

    public ClientServiceConnection(BaseServiceClient owner, int connectionId) {
        this.owner = owner;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        // A null binder counts as a failed binding with code 16, and no broker is stored.
        if (service == null) {
            BaseServiceClient.handleBindFailure(this.owner, 16);
            return;
        }
        synchronized (BaseServiceClient.getServiceBrokerLock(this.owner)) {
            BaseServiceClient client = this.owner;
            IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Uses the local object when the binder lives in this process and implements
            // EmptyViewBinding; otherwise calls go through a GmsServiceBrokerProxy.
            EmptyViewBinding iGmsServiceBroker = (queryLocalInterface == null || !(queryLocalInterface instanceof EmptyViewBinding)) ? new GmsServiceBrokerProxy(service) : (EmptyViewBinding) queryLocalInterface;
            BaseServiceClient.setServiceBroker(client, iGmsServiceBroker);
        }
        // Reported after the lock is released, with status 0 and this attempt's id.
        this.owner.onPostServiceBinding(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (BaseServiceClient.getServiceBrokerLock(this.owner)) {
            BaseServiceClient.setServiceBroker(this.owner, null);
        }
        Handler handler = this.owner.handler;
        // Message 6 carries this connection's id as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}

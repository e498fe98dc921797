package app.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The measurement service as the client reaches it, with the calls the client makes. */
public interface ConnectionData extends IInterface {
    void sendEvent(EventParcel event, AppMetadata metadata) throws RemoteException;

    void sendDefaultParams(Bundle params, AppMetadata metadata) throws RemoteException;
}

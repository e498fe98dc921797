package app.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The measurement service as the client reaches it, with the calls the client makes. */
public interface ConnectionData extends IInterface {
    void sendEvent(EventParcel event, AppMetadata metadata) throws RemoteException;

    void sendDefaultParams(Bundle params, AppMetadata metadata) throws RemoteException;

    /** The user properties of the calling app, by property name and origin. */
    List getUserProperties(String name, String origin, boolean includeInternal, BundleEvent options) throws RemoteException;

    /** The user properties of the given app, by property name and origin. */
    List getAppUserProperties(String appId, String name, String origin, boolean includeInternal) throws RemoteException;
}

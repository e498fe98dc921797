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

    void sendUserProperty(UserAttributeParcel property, AppMetadata metadata) throws RemoteException;

    void sendConditionalProperty(ConditionalUserProperty property, AppMetadata metadata) throws RemoteException;

    void resetAnalyticsData(AppMetadata metadata) throws RemoteException;

    void refreshSession(AppMetadata metadata) throws RemoteException;

    void resetService(AppMetadata metadata) throws RemoteException;

    void updateMeasurementEnabled(AppMetadata metadata) throws RemoteException;

    /** The user properties of the app the metadata names, by origin and property name. */
    List getUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata) throws RemoteException;

    /** The user properties the service holds for the app, internal ones too when asked. */
    List getCachedUserProperties(AppMetadata metadata, boolean includeInternal) throws RemoteException;

    /** The conditional user properties of the app the metadata names, by origin and property name. */
    List getConditionalUserProperties(String origin, String name, AppMetadata metadata) throws RemoteException;

    /** The conditional user properties of the given app, by origin and property name. */
    List getAppConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata) throws RemoteException;

    void registerListener(ObjectWrapperUtils listener) throws RemoteException;

    /** The event, bundled for the given app, as bytes. */
    byte[] bundleEvent(EventParcel event, String appId) throws RemoteException;
}

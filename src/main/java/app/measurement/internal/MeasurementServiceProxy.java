/*
 * Adapts a raw binder to the ConnectionData interface without sending any transaction. asBinder
 * returns the binder given at construction, and every service method throws a fresh
 * RemoteException built by notSent. Tasks such as MetadataServiceTask catch that exception and log
 * their failure message, so going through this proxy yields only logged failures and never data or
 * an upload trigger.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service behind a binder of another process. The service's transaction codes are not
 * in the tree, so no call is sent over the binder: each one fails with a RemoteException, which the
 * callers log as a failed service call (nothing binds to a remote measurement service here).
 */
public final class MeasurementServiceProxy implements ConnectionData {
    /**
     * Kept only so that asBinder can hand it back; no method transacts on it.
     */
    private final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Builds a new exception on each call, so every failure carries its own stack trace.
     */
    private static RemoteException notSent() {
        return new RemoteException("The remote measurement service is not reached from here");
    }

    @Override
    public void sendEvent(EventParcel event, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void sendDefaultParams(Bundle params, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    /**
     * This overload takes name before origin and a BundleEvent, and overload resolution picks it
     * only for a BundleEvent argument. Like the other methods, it throws.
     */
    @Override
    public List getUserProperties(String name, String origin, boolean includeInternal, BundleEvent options)
            throws RemoteException {
        throw notSent();
    }

    @Override
    public List getAppUserProperties(String appId, String name, String origin, boolean includeInternal)
            throws RemoteException {
        throw notSent();
    }

    @Override
    public void sendUserProperty(UserAttributeParcel property, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void sendConditionalProperty(ConditionalUserProperty property, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void resetAnalyticsData(AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void refreshSession(AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void resetService(AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void updateMeasurementEnabled(AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public List getUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public List getCachedUserProperties(AppMetadata metadata, boolean includeInternal) throws RemoteException {
        throw notSent();
    }

    @Override
    public List getConditionalUserProperties(String origin, String name, AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public List getAppConditionalUserProperties(String appId, String origin, String name) throws RemoteException {
        throw notSent();
    }

    /**
     * GetAppInstanceIdTask's fetch lands here, so through this proxy that task only ever sees the
     * exception and never an id.
     */
    @Override
    public String getAppInstanceId(AppMetadata metadata) throws RemoteException {
        throw notSent();
    }

    @Override
    public void registerListener(ObjectWrapperUtils listener) throws RemoteException {
        throw notSent();
    }

    /**
     * Declared to return bytes, but the throw is its only path, as in every method above.
     */
    @Override
    public byte[] bundleEvent(EventParcel event, String appId) throws RemoteException {
        throw notSent();
    }
}

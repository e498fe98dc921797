/*
 * Shares one binding to a service among several client connections. Clients are registered in a
 * map; bind starts a single binding through the dispatcher's connection tracker and arms a timeout
 * message; the service callbacks store the binder and forward each event to every registered
 * client. The state field follows the binding: 2 when not bound, 3 while binding, 1 once
 * connected.
 */
package app.service.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.compat.AndroidVersion;

public final class ServiceConnectionHolder implements ServiceConnection, ServiceBinding {
    public final ErrorReporter dispatcher;
    public final AdLoader key;
    public int state;

    @Annotations.Nullable2
    public IBinder service;
    public ComponentName componentName;
    /**
     * Raw map from each caller's connection to the connection that receives forwarded callbacks;
     * adding the same key again replaces the earlier value.
     */
    public final Map connections;
    public boolean bound;

    public ServiceConnectionHolder(ErrorReporter dispatcher, AdLoader key) {
        this.dispatcher = dispatcher;
        this.key = key;
        this.connections = new HashMap();
        // Starts at 2, the value it returns to after a failed bind, an unbind or a disconnect.
        this.state = 2;
    }

    public final boolean isEmpty() {
        return this.connections.isEmpty();
    }

    public final void addConnection(ServiceConnection presenterFormat, ServiceConnection serviceConnection,  String str) {
        this.connections.put(presenterFormat, serviceConnection);
    }

    public final void removeConnection(ServiceConnection presenterFormat,  String str) {
        this.connections.remove(presenterFormat);
    }

    public final void bind(String str, @Annotations.Nullable2 Executor executor) {
        // 3 marks a bind in progress until onServiceConnected sets 1 or a failed bind resets it to
        // 2.
        this.state = 3;
		// The current VM policy is saved so finally restores it whatever the bind does.
		StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
		// The service intent is launched from here, so StrictMode must allow it on newer releases
		if (AndroidVersion.isAtLeastS())
		{
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(
					vmPolicy).permitUnsafeIntentLaunch().build());
		}
		try
		{
			// Binds with this holder as the ServiceConnection, so the callbacks below receive the
			// result and pass it on to every registered client.
			this.bound = ErrorReporter.getConnectionTracker(this.dispatcher).zza(
					ErrorReporter.getContext(this.dispatcher), str, this.key.getStartServiceIntent(ErrorReporter.getContext(this.dispatcher)), this,
					this.key.getBindFlags(), executor);
			if (bound)
			{
				// Message 1 keyed by this holder's key fires after the bind timeout;
				// onServiceConnected, onServiceDisconnected and unbind remove it, so it only fires
				// if no callback arrives in time.
				Message message = ErrorReporter.getHandler(this.dispatcher).obtainMessage(1, this.key);
				ErrorReporter.getHandler(this.dispatcher).sendMessageDelayed(message,
						ErrorReporter.getBindTimeout(this.dispatcher));
			}
			else
			{
				this.state = 2;
				try
				{
					// A failed bind is still unbound; the IllegalArgumentException that
					// unbindService throws for an unregistered connection is ignored.
					ErrorReporter.getConnectionTracker(this.dispatcher).unbindService(
							ErrorReporter.getContext(this.dispatcher), this);
				}
				catch (IllegalArgumentException ignored)
				{
				}
			}
		}
		finally
		{
			StrictMode.setVmPolicy(vmPolicy);
		}
    }
    public final void unbind(String str) {
        ErrorReporter.getHandler(this.dispatcher).removeMessages(1, this.key);
        ErrorReporter.getConnectionTracker(this.dispatcher).unbindService(ErrorReporter.getContext(this.dispatcher), this);
        // Clears bound and state but leaves service and componentName as they were.
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(ServiceConnection presenterFormat) {
        return this.connections.containsKey(presenterFormat);
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Annotations.Nullable2
    public final IBinder getBinder() {
        return this.service;
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The dispatcher's connection lock is held while the binder is stored and each client is
        // notified.
        synchronized (ErrorReporter.getConnectionLock(dispatcher)) {
            ErrorReporter.getHandler(dispatcher).removeMessages(1, key);
            service = iBinder;
            this.componentName = componentName;
            for (ServiceConnection next : (Collection<ServiceConnection>) connections.values()) {
                next.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every client has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ErrorReporter.getConnectionLock(dispatcher)) {
            ErrorReporter.getHandler(dispatcher).removeMessages(1, key);
            service = null;
            // The component name is kept on disconnect while the binder is cleared.
            this.componentName = componentName;
            for (ServiceConnection next : (Collection<ServiceConnection>) connections.values()) {
                next.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}

package app.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Binds and unbinds service connections for the measurement client, one shared instance. */
public final class ServiceBinder {
    private static final ServiceBinder INSTANCE = new ServiceBinder();

    private ServiceBinder() {
    }

    public static ServiceBinder getInstance() {
        return INSTANCE;
    }

    /** Binds the connection to the service the intent names; true when the bind was started. */
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    /** Unbinds the connection when it is a service connection; anything else was never bound. */
    public void unbind(Context context, Object connection) {
        if (connection instanceof ServiceConnection) {
            context.unbindService((ServiceConnection) connection);
        }
    }
}

/*
 * Keeps one holder per binding key in a map, and the map doubles as the lock for bind, unbind and
 * message handling. A bind either creates and binds a new holder or adds the connection to the
 * existing one. An unbind removes the connection and, once none are left, schedules an unbind.
 * Delayed messages run on the handler's looper and recheck the holder under the lock before
 * acting.
 */
package app.service.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The ServiceConnectionManager in use: one ServiceConnectionHolder per key, shared by every caller
 * of that key. A binding left without connections is unbound after a delay (message 0); a bind that
 * does not connect in time is reported as disconnected (message 1).
 */
public final class ErrorReporter extends ServiceConnectionManager implements Handler.Callback {
    private final HashMap<AdLoader, ServiceConnectionHolder> holders = new HashMap<>();
    private final Context context;
    /**
     * Volatile, so a handler swapped in by setLooper is seen by threads reading it through
     * getHandler.
     */
    private volatile Handler handler;
    private final ConnectionTracker connectionTracker;
    private final long unbindDelay;
    private final long bindTimeout;

    public ErrorReporter(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, this);
        this.connectionTracker = ConnectionTracker.getInstance();
        // Both values are in milliseconds. An empty binding is dropped after 5 seconds, and the
        // bind timeout handed out by getBindTimeout is 300 seconds.
        this.unbindDelay = 5000L;
        this.bindTimeout = 300000L;
    }

    /** Moves the handling of timeouts and delayed unbinds onto the given looper. */
    public final void setLooper(Looper looper) {
        synchronized (this.holders) {
            this.handler = new Handler(looper, this);
        }
    }

    public static ConnectionTracker getConnectionTracker(ErrorReporter reporter) {
        return reporter.connectionTracker;
    }

    public static Context getContext(ErrorReporter reporter) {
        return reporter.context;
    }

    public static Handler getHandler(ErrorReporter reporter) {
        return reporter.handler;
    }

    public static long getBindTimeout(ErrorReporter reporter) {
        return reporter.bindTimeout;
    }

    /**
     * Code that synchronizes on this object shares the lock held for every holder change here.
     */
    public static Object getConnectionLock(ErrorReporter reporter) {
        return reporter.holders;
    }

    @Override
    public final boolean bindServiceImpl(AdLoader key, ServiceConnection conn, String str, @Nullable Executor executor) {
        Preconditions.checkNotNullWithMessage(conn, "no connection given");
        synchronized (this.holders) {
            ServiceConnectionHolder holder = this.holders.get(key);
            if (holder == null) {
                holder = new ServiceConnectionHolder(this, key);
                holder.addConnection(conn, conn, str);
                holder.bind(str, executor);
                this.holders.put(key, holder);
            } else {
                // A delayed unbind still pending for the key is cancelled, so the live binding is
                // reused.
                this.handler.removeMessages(0, key);
                if (holder.hasConnection(conn)) {
                    // The same connection is refused a second time under one key, and the lock is
                    // released as the exception leaves the block.
                    throw new IllegalStateException("connection already bound for " + key);
                }
                holder.addConnection(conn, conn, str);
                int state = holder.getState();
                // In state 1 the new connection is told at once with the holder's component and
                // binder. In state 2 the holder binds again, and in any other state nothing more
                // is done here.
                if (state == 1) {
                    conn.onServiceConnected(holder.getComponentName(), holder.getBinder());
                } else if (state == 2) {
                    holder.bind(str, executor);
                }
            }
            // The result is the holder's bound flag, also for a caller that joined an existing
            // binding.
            return holder.isBound();
        }
    }

    @Override
    public final void unbindServiceImpl(AdLoader key, ServiceConnection conn, String str) {
        Preconditions.checkNotNullWithMessage(conn, "no connection given");
        synchronized (this.holders) {
            ServiceConnectionHolder holder = this.holders.get(key);
            if (holder == null) {
                throw new IllegalStateException("no binding for " + key);
            }
            if (!holder.hasConnection(conn)) {
                throw new IllegalStateException("connection not bound for " + key);
            }
            // The unbind is scheduled only when the last connection leaves, 5 seconds on at the
            // default delay.
            holder.removeConnection(conn, str);
            if (holder.isEmpty()) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(0, key), this.unbindDelay);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            synchronized (this.holders) {
                AdLoader key = (AdLoader) msg.obj;
                ServiceConnectionHolder holder = this.holders.get(key);
                // Rechecking emptiness drops a stale message: if a connection joined during the
                // delay, the holder stays. An empty holder leaves the map whether or not it was
                // still bound.
                if (holder != null && holder.isEmpty()) {
                    if (holder.isBound()) {
                        holder.unbind(null);
                    }
                    this.holders.remove(key);
                }
            }
            return true;
        }
        if (msg.what == 1) {
            synchronized (this.holders) {
                AdLoader key = (AdLoader) msg.obj;
                ServiceConnectionHolder holder = this.holders.get(key);
                if (holder != null && holder.getState() == 3) {
                    ComponentName name = holder.getComponentName();
                    // The name falls back from the holder's component to the key's. For an action
                    // key with package "com.google.android.gms" it becomes that package with class
                    // "unknown", and a null package reads as "null".
                    if (name == null) {
                        name = key.componentName;
                    }
                    if (name == null) {
                        name = new ComponentName(String.valueOf(key.packageName), "unknown");
                    }
                    holder.onServiceDisconnected(name);
                }
            }
            return true;
        }
        // Other message codes are left to the Handler's own handling.
        return false;
    }
}

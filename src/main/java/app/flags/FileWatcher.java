/*
 * Hands one Bundle from a callback thread to a waiting reader. onBundleReceived stores it in
 * bundleRef, sets received and notifies, all under the bundleRef monitor. awaitBundle waits on
 * that same monitor up to a timeout and then returns whatever is stored, which is null if nothing
 * arrived in time. getLong and getString wrap that wait and pull the value under key "r" cast to
 * the expected type. The received flag lets a reader that arrives after delivery skip the wait
 * entirely.
 */
package app.flags;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class FileWatcher extends BundleReceiverStub {

    public final AtomicReference bundleRef = new AtomicReference();
    public boolean received;

    /**
     * Returns null for a null bundle or a missing "r" entry; a value of another type is logged
     * with both class names, then the ClassCastException is rethrown to the caller.
     */
    public static final Object castBundleValue(Bundle bundle, Class clazz) {
        if (bundle == null) {
            return null;
        }

        Object obj = bundle.get("r");

        if (obj == null) {
            return null;
        }

        try {
            return clazz.cast(obj);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s",
                    clazz.getCanonicalName(), obj.getClass().getCanonicalName()), e);
            throw e;
        }
    }

    public final Long getLong(long timeoutMillis) {
        Bundle bundle = awaitBundle(timeoutMillis);
        return (Long) castBundleValue(bundle, Long.class);
    }

    public final String getString(long timeoutMillis) {
        Bundle bundle = awaitBundle(timeoutMillis);
        return (String) castBundleValue(bundle, String.class);
    }

    // Waits up to the timeout for a bundle; returns null if interrupted
    public final Bundle awaitBundle(long timeoutMillis) {
        synchronized (bundleRef) {
            if (!received) {
                try {
                    // wait releases the monitor so onBundleReceived can enter, and a timeout of 0
                    // waits with no limit, as Object.wait defines.
                    bundleRef.wait(timeoutMillis);
                } catch (InterruptedException unused) {
                    return null;
                }
            }

            return (Bundle) bundleRef.get();
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        synchronized (bundleRef) {
            try {
                bundleRef.set(bundle);
                received = true;
            } finally {
                // notify sits in finally so a waiting reader is woken even if storing fails; it
                // wakes only one waiter.
                bundleRef.notify();
            }
        }
    }
}

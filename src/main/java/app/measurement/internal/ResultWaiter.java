/*
 * A runnable that looks up a string config value for the app id and stores it in a shared
 * AtomicReference. It then notifies a thread waiting on that same reference's monitor.
 */
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {

    public ResultWaiter(DeferredLinkHost service, AtomicReference resultRef) {
        this.service = service;
        this.resultRef = resultRef;
    }

    public final AtomicReference resultRef;
    public final DeferredLinkHost service;

    @Override
    public final void run() {
        synchronized (resultRef) {
            try {
                resultRef.set(service.provider.getMeasurementConfig().parseStringValue(service.provider.getAppConfig().getAppId(), FlagDefinitions.defaultValue));
            } finally {
                // notify sits in finally, so a waiting thread wakes even if parsing throws; in
                // that case it finds the reference unchanged. The waiter must wait on resultRef
                // while holding its lock.
                resultRef.notify();
            }
        }
    }
}

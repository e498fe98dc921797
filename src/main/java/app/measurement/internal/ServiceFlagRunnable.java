/*
 * Holds a DataSender and a flag; when run, it passes the flag to setEnabled on the sender that
 * DataSender.getSender returns.
 */
package app.measurement.internal;

public final class ServiceFlagRunnable implements Runnable {
    public final boolean enabled;
    public final DataSender service;

    public ServiceFlagRunnable(DataSender service2, boolean enabled2) {
        service = service2;
        enabled = enabled2;
    }

    @Override
    public final void run() {
        DataSender.getSender(service).setEnabled(enabled);
    }
}

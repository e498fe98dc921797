/*
 * A runnable that flushes the service's delegate and then sends the given AppMetadata through it,
 * so the flush is issued before the send.
 */
package app.measurement.internal;

public final class DelayedTask2 implements Runnable {
    public final AppMetadata event;
    public final MeasurementService service;

    public DelayedTask2(MeasurementService service, AppMetadata event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        MeasurementService.getDelegate(service).flush();
        MeasurementService.getDelegate(service).sendEvent(event);
    }
}

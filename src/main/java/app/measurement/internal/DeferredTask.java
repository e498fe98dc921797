package app.measurement.internal;

/** Runnable which runs the given task on the upload controller between two controller calls. */
public final class DeferredTask implements Runnable {
  public final UploadController measurement;
  public final Runnable task;

  public DeferredTask(AppMeasurementService service, UploadController measurement, Runnable task) {
    this.measurement = measurement;
    this.task = task;
  }

  @Override
  public final void run() {
    UploadController measurement = this.measurement;
    // Pending events are uploaded before the task is enqueued, and the upload runs after it.
    measurement.uploadPendingEvents();
    measurement.enqueueTask(task);
    measurement.upload();
  }
}

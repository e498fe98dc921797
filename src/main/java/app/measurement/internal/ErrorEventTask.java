/*
 * Runnable that builds an EventParcel from the stored name, suffix and bundle through the upload
 * controller's getClock2() result, with origin "auto". It then passes that parcel and the event
 * name to the controller's handleEvent.
 */
package app.measurement.internal;

import android.os.Bundle;
import app.service.util.Preconditions;

/**
 * Creates an error event and hands it to the upload controller.
 */
public final class ErrorEventTask implements Runnable {

  public final EventForwarder owner;
  public final String eventName;
  public final String errorSuffix;
  public final Bundle params;

  public ErrorEventTask(EventForwarder owner,
      String event, String errorSuffix, Bundle params) {
    this.owner = owner;
    this.eventName = event;
    this.errorSuffix = "_err";
    this.params = params;
  }

  @Override
  public final void run() {
    EventParcel parcel;
    UploadController measurement = owner.measurement;
    Bundle parcels = params;
    // The timestamp is read from the scheduler when run executes, not when the task is built.
    parcel = measurement.getClock2().createEvent(eventName, errorSuffix, parcels, "auto",
                              owner.measurement.getScheduler().now(), false, true);
    this.owner.measurement.handleEvent(Preconditions.checkNotNull(parcel), eventName);
  }
}

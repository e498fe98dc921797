/*
 * Runnable that passes a disconnected component name to AppMeasurementClient.handleDisconnect for
 * the owner's client, running that work on whichever thread executes it.
 */
package app.measurement.internal;

import android.content.ComponentName;

public final class ServiceDisconnectedTask implements Runnable {
  public final ServiceManager owner;

  public final ComponentName componentName;

  @Override
  public final void run() {
    AppMeasurementClient.handleDisconnect(owner.client, componentName);
  }

  public ServiceDisconnectedTask(ServiceManager owner, ComponentName name) {
    this.owner = owner;
    this.componentName = name;
  }
}

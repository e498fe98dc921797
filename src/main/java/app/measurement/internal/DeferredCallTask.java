/*
 * Captures a tracker, a name and a timestamp so that beginAdUnitExposure runs later, on whichever
 * thread runs this Runnable.
 */
package app.measurement.internal;

public final class DeferredCallTask implements Runnable {
  public final String name;
  public final long timestamp;
  public final AdExposureTracker target;
  @Override
  public final void run() {
    AdExposureTracker.beginAdUnitExposure(target, name, timestamp);
  }

  public DeferredCallTask(AdExposureTracker target, String name, long timestamp) {
    this.target = target;
    this.name = name;
    this.timestamp = timestamp;
  }
}

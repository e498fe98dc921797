package app.measurement.internal;

/**
 * Holds the ad unit name and timestamp so endAdUnitExposure runs later with the values captured
 * when the task was built.
 */
public final class FormBuilder implements Runnable {
    public final AdExposureTracker target;
    public final String name;
    public final long timestamp;

    public FormBuilder(AdExposureTracker target, String name, long timestamp) {
        this.target = target;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdExposureTracker.endAdUnitExposure(target, name, timestamp);
    }
}

/*
 * Each call wraps the ConfigManager's appInstance in a new AppInstanceFunction. The field is read
 * at call time, not when this object is built.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

import app.flags.AppInstanceFunction;

public final class MeasurementCallable implements Callable {
    public final ConfigManager owner;

    public MeasurementCallable(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        ConfigManager owner = this.owner;

        return new AppInstanceFunction(owner.appInstance);
    }
}

/*
 * Sets one user property through the measurement service on the service thread. The value is held
 * as a plain Object and wrapped with ObjectWrapper only when the task executes. It is then sent
 * with origin, name, the includeDefault flag and the creation-time timestamp.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;

/** Task to invoke IMeasurementService.setUserProperty on the service thread. */
public final class SetUserPropertyTask extends ServiceTask {
    public final AnalyticsManager service3;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean includeDefault;

    public SetUserPropertyTask(
            AnalyticsManager service,
            String origin,
            String name,
            Object value,
            boolean includeDefault) {
        super(service, /* isInternal */ true);
        this.service3 = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.includeDefault = includeDefault;
    }

    @Override
    public final void execute() throws RemoteException {
        // Unlike LogEventTask, no caller-supplied time is accepted, so the base timestamp from
        // construction is the time sent.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service3))
                .setUserProperty(
                        origin,
                        name,
                        ObjectWrapper.wrap(value),
                        includeDefault,
                        timestamp);
    }
}

/*
 * Forwards an activity-paused callback to the measurement service with the wrapped activity and
 * the elapsed realtime taken when the task was constructed, not when it later runs on the service
 * thread.
 */
package app.flags;

import android.app.Activity;
import android.os.RemoteException;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;

public final class ActivityPausedTask extends ServiceTask {
    public final AppContext callbacks;
    public final Activity activity;

    public ActivityPausedTask(AppContext callbacks, Activity activity) {
        super(callbacks.analyticsManager, /* isInternal */ true);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(callbacks.analyticsManager))
                .onActivityPaused(ObjectWrapper.wrap(activity), elapsedTime);
    }
}

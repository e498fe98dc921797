/*
 * Task that, when run, tells the measurement service that the given activity has stopped. It
 * passes the activity wrapped through ObjectWrapper.wrap, along with the elapsedTime inherited
 * from ServiceTask.
 */
package app.flags;

import android.app.Activity;
import android.os.RemoteException;

import app.fragment.ObjectWrapper;
import app.service.util.Preconditions;

public final class ActivityStoppedTask extends ServiceTask {
    public final Activity activity;
    public final AppContext appContext;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(appContext.analyticsManager)).onActivityStopped(ObjectWrapper.wrap(activity), elapsedTime);
    }

    public ActivityStoppedTask(AppContext context, Activity activity) {
        super(context.analyticsManager, true);
        appContext = context;
        this.activity = activity;
    }
}

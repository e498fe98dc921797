/*
 * Queues a report of the current screen to the measurement service. The activity is wrapped
 * through ObjectWrapper and sent with the screen name, screen class and timestamp.
 */
package app.flags;

import android.app.Activity;
import android.os.RemoteException;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;

public final class SetCurrentScreenTask extends ServiceTask {
	public final Activity activity;
	public final String screenName;
	public final AnalyticsManager service;
	public final String screenClass;
	public SetCurrentScreenTask(AnalyticsManager service, Activity activity, String nameOfScreen, String classOfScreen) {
		super(service, true);
		this.service = service;
		this.activity = activity;
		screenName = nameOfScreen;
		screenClass = classOfScreen;
	}

	@Override
	public final void execute() throws RemoteException {
		// The task keeps a reference to the activity until execute wraps it, so the activity stays
		// reachable for as long as the task is pending.
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).setCurrentScreen(ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
	}
}

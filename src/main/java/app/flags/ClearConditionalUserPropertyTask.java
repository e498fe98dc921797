/*
 * A service task that, when run, gets the measurement service from AnalyticsManager and asks it to
 * clear the named conditional user property, passing along the clear event's name and parameters.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

/** Clears a conditional user property by name on the measurement service, logging the given clear event. */
public final class ClearConditionalUserPropertyTask extends ServiceTask {
	public final String name;
	public final String clearEventName;
	public final Bundle clearEventParams;

	public ClearConditionalUserPropertyTask(AnalyticsManager service, String name, String clearEventName, Bundle clearEventParams) {
		super(service, true);
		this.name = name;
		this.clearEventName = clearEventName;
		this.clearEventParams = clearEventParams;
	}

	@Override
	public final void execute() throws RemoteException {
		// Preconditions.checkNotNull stops the call when no service is returned, and a
		// RemoteException from the service passes up to the caller of execute.
		Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(service)).clearConditionalUserProperty(name, clearEventName, clearEventParams);
	}
}

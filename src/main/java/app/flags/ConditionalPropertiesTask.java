/*
 * ServiceTask that asks the bound measurement service for conditional user properties matching
 * origin and name. The reply is written into the shared FileWatcher, where
 * AnalyticsManager.getConditionalUserProperties waits up to 5 s for it.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class ConditionalPropertiesTask extends ServiceTask
{

    public final AnalyticsManager analytics;
    public final String name;
    public final String origin;
    public final FileWatcher result;

    public ConditionalPropertiesTask(AnalyticsManager analytics, String origin, String name, FileWatcher result)
    {
        super(analytics, true);
        this.analytics = analytics;
        this.origin = origin;
        this.name = name;
        this.result = result;
    }

    @Override
    public final void execute()
        throws RemoteException
    {
        // checkNotNull fails if no service has been stored yet.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analytics)).getConditionalUserProperties(origin, name, result);
    }

    @Override
    public final void onSkipped()
    {
        // A null bundle makes the waiting getConditionalUserProperties return an empty list.
        result.onBundleReceived(null);
    }
}

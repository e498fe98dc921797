/*
 * ServiceTask that forwards an action Bundle, the waiting FileWatcher and the task's timestamp to
 * the measurement service's performAction. AnalyticsManager.performAction queues it and may wait
 * up to 5 s for the reply.
 */
package app.flags;

import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

public final class PerformActionTask extends ServiceTask
{

    public final Bundle params;
    public final FileWatcher result;
    public final AnalyticsManager analytics;

    public PerformActionTask(AnalyticsManager analytics, Bundle params, FileWatcher result)
    {
        super(analytics, true);
        this.analytics = analytics;
        this.params = params;
        this.result = result;
    }

    @Override
    public final void execute()
        throws RemoteException
    {
        // timestamp comes from the ServiceTask base; checkNotNull fails when no service is stored.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analytics)).performAction(params, result, timestamp);
    }

    @Override
    public final void onSkipped()
    {
        // Supplies null so a caller waiting in performAction receives null.
        result.onBundleReceived(null);
    }
}

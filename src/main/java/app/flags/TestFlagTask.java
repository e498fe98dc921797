/*
 * ServiceTask that asks the measurement service for a test flag value identified by testFlag. The
 * answer goes into the FileWatcher, which AnalyticsManager.getTestFlagValue waits up to 15 s to
 * read.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class TestFlagTask extends ServiceTask
{

    public final FileWatcher result;
    public final int testFlag;
    public final AnalyticsManager analytics;

    public TestFlagTask(AnalyticsManager analytics, FileWatcher result, int testFlag)
    {
        super(analytics, true);
        this.analytics = analytics;
        this.result = result;
        this.testFlag = testFlag;
    }

    @Override
    public final void execute()
        throws RemoteException
    {
        // checkNotNull fails if no service has been stored yet.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analytics)).getTestFlag(result, testFlag);
    }

    @Override
    public final void onSkipped()
    {
        // A null bundle is delivered so getTestFlagValue gets no value instead of waiting for one.
        result.onBundleReceived(null);
    }
}

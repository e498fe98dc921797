/*
 * Task that requests the current session id from the measurement service, with the result arriving
 * through the callback. When skipped, the same callback is still invoked, with a null bundle.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetSessionIdTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final FileWatcher callback;

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).getSessionId(callback);
    }

    @Override
    public final void onSkipped() {
        callback.onBundleReceived(null);
    }

    public GetSessionIdTask(AnalyticsManager analyticsManager, FileWatcher callback) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.callback = callback;
    }
}

package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class GetCurrentScreenClassTask extends ServiceTask {
    public final AnalyticsManager analyticsManager;
    public final FileWatcher callback;

    @Override
    public final void execute() throws RemoteException {
        // The service is looked up from the AnalyticsManager only when the task runs, and the
        // current screen class comes back through the callback. If the task is skipped, onSkipped
        // sends the callback null instead.
        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(analyticsManager)).getCurrentScreenClass(callback);
    }

    @Override
    public final void onSkipped() {
        callback.onBundleReceived(null);
    }

    public GetCurrentScreenClassTask(AnalyticsManager analyticsManager, FileWatcher callback) {
        super(analyticsManager, true);
        this.analyticsManager = analyticsManager;
        this.callback = callback;
    }
}

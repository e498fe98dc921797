package app.measurement.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the Play Store's install referrer service. Its binder interface is not in the
 * tree, so nothing is read over it: once connected, the connection is logged and released.
 */
public final class InstallReferrerConnection implements ServiceConnection {
    public final PlayStoreVersionCheck reporter;
    public final String packageName;

    public InstallReferrerConnection(PlayStoreVersionCheck reporter, String packageName) {
        this.reporter = reporter;
        this.packageName = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        reporter.app.getLogger().verbose().log("Install Referrer Service connected; not read. package", packageName);
        try {
            reporter.app.getContext().unbindService(this);
        } catch (IllegalArgumentException e) {
            reporter.app.getLogger().warn().log("Failed to unbind from the Install Referrer Service", e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        reporter.app.getLogger().verbose().log("Install Referrer Service disconnected");
    }
}

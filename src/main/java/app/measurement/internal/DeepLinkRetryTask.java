/*
 * Runnable that decides whether to try again to fetch a deferred deep link. It uses a stored retry
 * counter and a "retrieved" flag, both kept in the client's preferences.
 */
package app.measurement.internal;

public final class DeepLinkRetryTask implements Runnable {
    public final DeferredLinkHost host;

    @Override
    public final void run() {
        DeferredLinkHost host = this.host;
        host.refreshState();
        if (!host.client.getPreferences().deferredLinkRetrieved.getValue()) {
            long retries = host.client.getPreferences().retryCount.getValue();
            host.client.getPreferences().retryCount.setValue(retries + 1);
            host.client.isServiceConnected();
            // The check uses the count read before the increment, so runs that read 0 to 4
            // schedule a retry, and the run that reads 5 sets the flag, which stops later runs at
            // the earlier check.
            if (retries >= 5) {
                VerboseLogger.logEvent(host.client, "Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                host.client.getPreferences().deferredLinkRetrieved.setValue(true);
                return;
            }
            host.client.scheduleRetry();
            return;
        }
        host.client.getLogger().getDebugLogger().log("Deferred Deep Link already retrieved. Not fetching again.");
    }

    public DeepLinkRetryTask(DeferredLinkHost host) {
        this.host = host;
    }
}

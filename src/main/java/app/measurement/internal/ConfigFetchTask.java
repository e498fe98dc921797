package app.measurement.internal;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * The config request of one app. Measurement uploads and config fetches are not rebuilt: no
 * connection is opened; the callback hears at once that the request was not made.
 */
public final class ConfigFetchTask implements Runnable {
    public final ConnectivityMonitor monitor;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map headers;
    public final UploadCallback callback;

    public ConfigFetchTask(ConnectivityMonitor monitor, String appId, URL url, byte[] body, Map headers, UploadCallback callback) {
        this.monitor = monitor;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        monitor.owner.getSettings().post(() -> callback.onComplete(appId, 0,
                new IOException("Network requests are not made by this build"), null, Collections.emptyMap()));
    }
}

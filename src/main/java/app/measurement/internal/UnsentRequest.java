package app.measurement.internal;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * A network request of the upload controller for one app. Measurement uploads and config fetches
 * are not rebuilt: no connection is opened and nothing is sent; the callback hears at once, on the
 * controller's worker, that the request was not made.
 */
public abstract class UnsentRequest implements Runnable {
    public final ConnectivityMonitor monitor;
    public final String appId;
    public final URL url;
    public final byte[] payload;
    public final Map headers;
    public final UploadCallback callback;

    protected UnsentRequest(ConnectivityMonitor monitor, String appId, URL url, byte[] payload, Map headers, UploadCallback callback) {
        this.monitor = monitor;
        this.appId = appId;
        this.url = url;
        this.payload = payload;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        monitor.owner.getSettings().post(() -> callback.onComplete(appId, 0,
                new IOException("Network requests are not made by this build"), null, Collections.emptyMap()));
    }
}

package app.measurement.internal;

import java.net.URL;
import java.util.Map;

/** The upload request of one app's bundles; it is not made and nothing is sent (see UnsentRequest). */
public final class UploadRunnable extends UnsentRequest {
    public UploadRunnable(ConnectivityMonitor monitor, String appId, URL url, byte[] payload, Map headers, UploadCallback callback) {
        super(monitor, appId, url, payload, headers, callback);
    }
}

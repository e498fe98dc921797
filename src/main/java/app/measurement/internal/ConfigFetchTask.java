package app.measurement.internal;

import java.net.URL;
import java.util.Map;

/** The config request of one app; it is not made (see UnsentRequest). */
public final class ConfigFetchTask extends UnsentRequest {
    public ConfigFetchTask(ConnectivityMonitor monitor, String appId, URL url, byte[] body, Map headers, UploadCallback callback) {
        super(monitor, appId, url, body, headers, callback);
    }
}

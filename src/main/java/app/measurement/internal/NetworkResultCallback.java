/*
 * Adapts an upload completion to its controller, forwarding status, error and body with the
 * package name fixed at construction; the URL and parameter map are dropped.
 */
package app.measurement.internal;

import java.util.Map;

public final class NetworkResultCallback implements UploadCallback {
    public final String packageName;
    public final UploadController owner;

    public NetworkResultCallback(UploadController owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public final void onComplete(String url, int statusCode, Throwable error, byte[] data, Map params) {
        owner.onUploadResponse(statusCode, error, data, packageName);
    }
}

package app.measurement.internal;

import java.util.Map;

/** Receives the outcome of one HTTP request: the address, the status, the failure, the body and the headers. */
public interface UploadCallback {
    void onComplete(String url, int statusCode, Throwable error, byte[] body, Map headers);
}

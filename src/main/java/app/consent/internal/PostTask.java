/*
 * Runs one blocking HTTP POST on the thread that calls run(). Android rejects network I/O on the
 * main thread, so the task is meant for a background executor. The body is read and parsed once,
 * and the same status string and JSONObject go to every handler.
 */
package app.consent.internal;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON request to the given URL and hands the response code and JSON body to each handler on
 * the handler's own executor. A failed request is logged and reaches no handler.
 */
public final class PostTask implements Runnable {
    public final String apiUrl;
    public final String requestPayload;
    public final JsonResponseHandler[] responseHandlers;

    public PostTask(String apiUrl, String requestPayload, JsonResponseHandler[] responseHandlers) {
        this.apiUrl = apiUrl;
        this.requestPayload = requestPayload;
        this.responseHandlers = responseHandlers;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apiUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(requestPayload.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream, and getInputStream
            // would throw for them, so error responses still reach the handlers.
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream may return null when there is no body; that case, like a blank body,
            // yields an empty JSONObject rather than a parse error.
            String body = stream == null ? "" : read(stream);
            JSONObject json = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            String responseCode = String.valueOf(code);
            for (JsonResponseHandler handler : responseHandlers) {
                handler.getExecutor().execute(() -> handler.handleResponse(responseCode, json));
            }
        } catch (IOException | JSONException e) {
            // A body that is valid JSON but not an object, such as a JSON array, also fails here
            // with a JSONException.
            Log.w("UserMessagingPlatform", "Consent request failed.", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream stream) throws IOException {
        // The try-with-resources closes the stream it was handed, so callers never close it
        // themselves.
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

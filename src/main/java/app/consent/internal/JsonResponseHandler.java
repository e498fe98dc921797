/*
 * Takes a response code with its parsed JSON and returns a boolean; it also exposes an executor.
 */
package app.consent.internal;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonResponseHandler {
  boolean handleResponse(String responseCode, JSONObject jsonResponse);
  Executor getExecutor();
}

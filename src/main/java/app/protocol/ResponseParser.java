/*
 * Contract for turning a Response and its JSON into a ParseResult; JSONException may propagate.
 */
package app.protocol;

import model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    ParseResult parse(Response response, JSONObject json) throws JSONException;
}

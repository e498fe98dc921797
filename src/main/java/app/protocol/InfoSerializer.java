package app.protocol;

import org.json.JSONObject;

/**
 * Formats an {@link AppInfo} into a JSON object.
 */
public interface InfoSerializer {
    /**
     * What verbose adds is left to each implementation.
     */
    JSONObject buildJson(AppInfo info, boolean verbose);
}

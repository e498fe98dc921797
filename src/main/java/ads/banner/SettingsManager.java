/*
 * Holds one process-wide instance whose request configuration starts default-built and is replaced
 * whole by the setter.
 */
package ads.banner;

import ads.core.RequestConfiguration;

/** Holds the settings every ad request reads. */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /**
     * A null argument is stored and later returned as is.
     */
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}

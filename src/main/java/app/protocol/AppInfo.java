/*
 * Holds values only: the constructor copies its nine arguments into public final fields without
 * any checks. Any reference field may therefore be null, and timeout may be any int. Each field is
 * set once and never changes afterwards.
 */
package app.protocol;

import model.AppSettings;

/**
 * Holds client application information.
 */
public class AppInfo {

    public final String name;
    public final String version;
    public final String key;
    public final String url;
    public final AppSettings settings;
    public final String locale;
    public final String region;
    public final String token;
    public final int timeout;

    public AppInfo(String name, String version, String key, String url, AppSettings settings,
                   String locale, String region, String token, int timeout) {
        this.name = name;
        this.version = version;
        this.key = key;
        this.url = url;
        this.settings = settings;
        this.locale = locale;
        this.region = region;
        this.token = token;
        this.timeout = timeout;
    }
}

package app.measurement.internal;

/** The per-app config store of the measurement component; holds the component it belongs to. */
public class ConfigManager {
    public final AppContextHolder2 app;

    public ConfigManager(AppContextHolder2 app) {
        this.app = app;
    }
}

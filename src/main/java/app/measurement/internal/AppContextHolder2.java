package app.measurement.internal;

import android.content.Context;

/**
 * The measurement component: holds the context and hands out the logger and the work counter,
 * and counts the components created and initialized under it.
 */
public final class AppContextHolder2 {
    public final Context context;
    private final AppConfig logger;
    private final SettingsStore settings = new SettingsStore();
    private int componentsCreated;
    private int componentsInitialized;
    private boolean logEnabled = true;

    public AppContextHolder2(Context context) {
        this.context = context;
        this.logger = new AppConfig(this);
    }

    public final Context getContext() {
        return context;
    }

    public final AppConfig getLogger() {
        return logger;
    }

    public final AppConfig getLog() {
        return logger;
    }

    public final AppConfig getConfig() {
        return logger;
    }

    public final SettingsStore getSettings() {
        return settings;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final synchronized void onComponentCreated() {
        componentsCreated++;
    }

    public final synchronized void onComponentInitialized() {
        componentsInitialized++;
    }

    /** Throws while a component created under this holder is not yet initialized. */
    public final synchronized void checkInitialized() {
        if (componentsInitialized != componentsCreated) {
            throw new IllegalStateException("Not all components initialized");
        }
    }
}

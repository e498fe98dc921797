package app.consent.internal;

import android.app.Application;

import java.util.concurrent.Executor;

/**
 * The consent configuration's source: the application, the stored consent state and the worker it is
 * read on.
 */
public final class ConfigSource {
    public final Application application;
    public final ConsentPrefs prefs;
    public final Executor executor;

    public ConfigSource(Application application, ConsentPrefs prefs, Executor executor) {
        this.application = application;
        this.prefs = prefs;
        this.executor = executor;
    }
}

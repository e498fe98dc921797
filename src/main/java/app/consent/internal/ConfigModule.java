/*
 * Reads the application from its provider on each get() and wraps it in a new AdIdProvider, so
 * every call returns a fresh reader.
 */
package app.consent.internal;

import android.app.Application;

/**
 * Builds the advertising-id reader for the application.
 */
public final class ConfigModule implements Factory<AdIdProvider> {
    public final Factory2<Application> applicationProvider;

    public ConfigModule(Factory2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AdIdProvider get() {
        return new AdIdProvider(applicationProvider.get());
    }
}

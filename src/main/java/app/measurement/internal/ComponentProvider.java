/*
 * Gives access to the shared config, Android context, event logger, task scheduler and settings
 * store that components use.
 */
package app.measurement.internal;

import android.content.Context;

import app.compat.TaskScheduler;

public interface ComponentProvider {
    AppConfig getConfig();

    Context getContext();

    EventLogger getEventLogger();

    TaskScheduler getScheduler();

    SettingsStore getSettings();
}

package app.measurement.internal;

import android.util.Log;
import strings.Joiner;

/** Writes an error/warn entry of an {@link AppConfig} to the persisted log. */
public final class DeferredLogTask implements Runnable {
    public final AppConfig owner;

    public final int level;

    public final String tag;

    public final Object value1;

    public final Object value2;

    public final Object value3;

    public DeferredLogTask(AppConfig owner,
            int level,
            String tag,
            Object value1,
            Object value2,
            Object value3) {
        this.owner = owner;
        this.level = level;
        this.tag = tag;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final void run() {
        final PreferenceStore preferenceStore = this.owner.contextHolder.getPreferenceStore();
        if (preferenceStore.isInitialized()) {
            if (AppConfig.getLogCharState(this.owner) == '\u0000') {
                if (this.owner.contextHolder.getDebugSettings().isDebugEnabled()) {
                    this.owner.contextHolder.initialize();
                    AppConfig.setLogCharState(this.owner,
                            'C');
                } else {
                    this.owner.contextHolder.initialize();
                    AppConfig.setLogCharState(this.owner,
                            'c');
                }
            }
            if (AppConfig.getLogTimestamp(this.owner) < 0) {
                this.owner.contextHolder.getDebugSettings().incrementCounter();
                AppConfig.setLogTimestamp(this.owner,
                        74029);
            }
            final char levelChar = "01VDIWEA?".charAt(this.level);
            String message = Joiner.join(new StringBuilder().append("2").append(levelChar).append(AppConfig.getLogCharState(this.owner)).append(AppConfig.getLogTimestamp(this.owner)),
                    ":",
                    AppConfig.buildMessage(true,
                            this.tag,
                            this.value1,
                            this.value2,
                            this.value3));
            // Entries longer than 1024 characters fall back to the bare message text, capped at 1024.
            final String entry = message.length() > 1024 ? this.tag.substring(0,
                     Math.min(this.tag.length(), 1024)) : message;
            final PreferenceStore.SampleRecord logger = preferenceStore.pairSource;
            if (logger != null) {
                logger.write(entry);
            }
        } else {
            Log.println(6,
                    this.owner.getAppTag(),
                    "Persisted config not initialized. Not logging error/warn");
        }
    }
}

package app.consent.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * What the consent form's side works with: the application and its context wrapper, the main-thread
 * handler and worker, the request runner, the config source, the form provider and the prefs.
 */
public final class ListenerSource {
    public final Application application;
    public final ActivityContextWrapper context;
    public final Handler handler;
    public final Executor executor;
    public final TaskRunner taskRunner;
    public final ConfigSource configSource;
    public final Provider<FormController> formProvider;
    public final ConsentPrefs prefs;

    public ListenerSource(Application application, ActivityContextWrapper context, Handler handler, Executor executor,
                          TaskRunner taskRunner, ConfigSource configSource, Provider<FormController> formProvider,
                          ConsentPrefs prefs) {
        this.application = application;
        this.context = context;
        this.handler = handler;
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.configSource = configSource;
        this.formProvider = formProvider;
        this.prefs = prefs;
    }
}

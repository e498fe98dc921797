/*
 * Assembles a ListenerSource from eight providers: seven are resolved with get() on every call,
 * while the form provider is handed over unresolved, so building a source never builds a form.
 * Whether two sources share a resolved value depends on how each provider was scoped, for example
 * through Providers.
 */
package app.consent.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Builds a new {@link ListenerSource} on each get(). The form provider is handed on as a provider,
 * since the form is built from this source in turn.
 */
public final class ListenerSourceFactory implements Factory<ListenerSource> {
    /**
     * Providers are only stored here; none is called until get(), so constructing the factory
     * builds nothing.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<ActivityContextWrapper> contextProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskRunner> taskRunnerProvider;
    public final Provider<ConfigSource> configProvider;
    public final Provider<FormController> formProvider;
    public final Provider<ConsentPrefs> prefsProvider;

    public ListenerSourceFactory(Provider<Application> applicationProvider, Provider<ActivityContextWrapper> contextProvider,
                                 Provider<Handler> handlerProvider, Provider<Executor> executorProvider,
                                 Provider<TaskRunner> taskRunnerProvider, Provider<ConfigSource> configProvider,
                                 Provider<FormController> formProvider, Provider<ConsentPrefs> prefsProvider) {
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.configProvider = configProvider;
        this.formProvider = formProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ListenerSource get() {
        // Arguments follow the ListenerSource constructor order; formProvider is the one argument
        // passed on without calling get().
        return new ListenerSource(applicationProvider.get(), contextProvider.get(), handlerProvider.get(),
                executorProvider.get(), taskRunnerProvider.get(), configProvider.get(), formProvider,
                prefsProvider.get());
    }
}

/*
 * Builds a ConsentDependencies, returned as FormStorage, by drawing one value per dependency on
 * every get() call. Application, context, prefs, repository and task runner come from their
 * providers. The handler and executor come from ExecutorHolder's static fields. The ConsentManager
 * and ConsentLoader come through casts to concrete factory types.
 */
package app.consent.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ConsentFactory implements Factory<FormStorage> {
  public final Factory2<Application> applicationProvider;

  public final Factory2<ModuleMarker> contextProvider;

  /**
   * Only stored by the constructor; get() never reads it and uses ExecutorHolder.handler instead.
   */
  public final Factory2<Handler> handlerProvider;

  /**
   * Only stored by the constructor; get() never reads it and uses ExecutorHolder.executor instead.
   */
  public final Factory2<Executor> executorProvider;

  public final Factory2<ConsentPrefs> storeProvider;

  public final Factory2<ConsentRepository> settingsProvider;

  public final Factory2<ConsentManager> infoProvider;

  public final Factory2<ConsentLoader> loaderProvider;

  public final Factory2<TaskRunner> managerProvider;

  public ConsentFactory(
          Factory2<Application> applicationProvider,
          Factory2<ModuleMarker> contextProvider,
          Factory2<Handler> handlerProvider,
          Factory2<Executor> executorProvider,
          Factory2<ConsentPrefs> storeProvider,
          Factory2<ConsentRepository> settingsProvider,
          Factory2<ConsentManager> infoProvider,
          Factory2<ConsentLoader> loaderProvider,
          Factory2<TaskRunner> managerProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.infoProvider = infoProvider;
    this.loaderProvider = loaderProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FormStorage get() {
    // Providers are asked in parameter order on each call, so any new instances they create are
    // made anew per get().
    Application application = applicationProvider.get();

    ModuleMarker consentContext = contextProvider.get();

    // The handler and executor are taken from the shared static instances, not from the providers.
    Handler uiThreadHandler = ExecutorHolder.handler;
    // The static handler must be set before get() runs, since this check is on the shared field
    // rather than a provider.
    Preconditions.checkNotNull(uiThreadHandler);

    Executor backgroundExecutor = ExecutorHolder.executor;
    Preconditions.checkNotNull(backgroundExecutor);

    ConsentPrefs consentStore = storeProvider.get();

    ConsentRepository settings = settingsProvider.get();

    // infoProvider is declared as a plain Factory2 but must at runtime be a ConsentManagerFactory,
    // or this cast throws ClassCastException.
    ConsentManager formBuilder = ((ConsentManagerFactory) infoProvider).get();

    // Same cast rule: loaderProvider must be a ConsentStateFactory or this throws
    // ClassCastException.
    ConsentLoader loader = ((ConsentStateFactory) loaderProvider).get();

    TaskRunner adConfigEndpoint = managerProvider.get();

    // Arguments are positional and must stay in this order to match the ConsentDependencies
    // constructor.
    return new ConsentDependencies(
        application,
        consentContext,
        uiThreadHandler,
        backgroundExecutor,
        consentStore,
        settings,
        formBuilder,
        loader,
        adConfigEndpoint);
  }
}

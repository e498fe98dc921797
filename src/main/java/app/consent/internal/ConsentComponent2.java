/*
 * Wires a per-instance set of providers on top of an application-level ConsentComponent3 and hands
 * out the FormController through fetch(). formProvider starts as an empty DelegateProvider so it
 * can be handed to ListenerSourceFactory before the form factory exists. That factory needs
 * consentInfoProvider, which needs consentManager, which needs formProvider. The constructor
 * closes that cycle at its end, so fetch() relies on construction having finished.
 */
package app.consent.internal;

import com.google.android.gms.internal.consent_sdk.zzbg;

public final class ConsentComponent2
        implements Fetcher {
    public final ConsentComponent3 appComponent;
    public final ConsentComponent2 self = this;
    public final Factory2 consentManager;
    public final Factory2<FormController> formProvider;
    public final Factory2<zzbg> consentInfoProvider;
    public final Factory2<KeyValue> consentStore;
    public final Factory2<ActivityContextWrapper> settingsProvider;

    @Override
    public FormController fetch() {
        return this.formProvider.get();
    }

    public ConsentComponent2(
            ConsentComponent3 appComponent, KeyValue keyValue, ConsentComponentProvider graphProvider) {
        this.appComponent = appComponent;
        Factory2 applicationProvider = ConsentComponent3.getApplication(appComponent);

        this.settingsProvider = Providers.create(new Callback1(applicationProvider));
        // The caller's KeyValue instance is wrapped as-is, so every consumer of consentStore sees
        // that same object.
        this.consentStore = InstanceFactory.create(keyValue);
        this.formProvider = new DelegateProvider();

        Factory2 appComponentAppProvider = ConsentComponent3.getApplication(appComponent);

        // ConsentSingletons always returns the one static HandlerProvider, so handlerProvider here
        // and handlerProvider2 below are the same object.
        HandlerProvider handlerProvider = ConsentSingletons.getInstance();

        ExecutorProvider executorProvider = Singletons.getInstance();

        Factory2 formFetcher = ConsentComponent3.getRequestFactory(appComponent);
        Factory2 adConfigEndpoint = ConsentComponent3.getConsentManager(appComponent);
        Factory2 loader = ConsentComponent3.getStorageProvider(appComponent);

        // settingsProvider and formProvider must already be assigned here; formProvider is passed
        // while its delegate is still unset.
        this.consentManager = new ListenerSourceFactory(appComponentAppProvider, this.settingsProvider, handlerProvider, executorProvider, formFetcher, adConfigEndpoint, this.formProvider, loader);
        HandlerProvider handlerProvider2 = ConsentSingletons.getInstance();
        // Must follow consentManager, and must precede the ConsentFormFactory below that takes
        // this provider.
        this.consentInfoProvider = new HandlerFactory(this.settingsProvider, handlerProvider2, this.consentManager);

        Factory2 delegateFactory = ConsentComponent3.getApplication(appComponent);
        Factory2 backgroundExecutor = ConsentComponent3.getSchedulerProvider(appComponent);
        Factory2 adConfigEndpoint2 = ConsentComponent3.getStorageProvider(appComponent);

        // The form provider is needed by the consent manager above, so its delegate is set last.
        DelegateProvider.setDelegate(
                this.formProvider,
                Providers.create(new ConsentFormFactory(delegateFactory,
                        backgroundExecutor,
                        this.settingsProvider,
                        adConfigEndpoint2,
                        this.consentStore,
                        this.consentInfoProvider)));
    }
}

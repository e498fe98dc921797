/*
 * Builds the consent object graph. The constructor creates one factory per dependency, and each
 * factory takes factories built before it. The two overriding getters hand out the form host and
 * the repository from those factories. The static accessors let other classes read selected
 * factories from a given component, and selfComponent lets a factory hold the component itself.
 */
package app.consent.internal;

import android.app.Application;

public final class ConsentComponent3 extends ConsentComponent {

	public final Factory2 storageProvider;
	public final Factory2<Application> application;
	public final Factory2<ModuleMarker> schedulerProvider;
	public final Factory2<RequestBuilder> formFetcher;
	public final Factory2<ConsentRepository> repository;
	public final Factory2<AdIdProvider> configStore;
	public final Factory2<ConsentManager> serverRequest;
	public final Factory2<TaskRunner> requestFactory;
	public final Factory2<ConfigSource> consentManager;
    public final Factory2<ConsentLoader> consentStore;
	public final Factory2<FormStorage> formStorage;
	public final Factory2<ConsentFormHost> formLoader;
	/**
	 * Field initializers run before the constructor body, so this is already set when formFetcher
	 * is built from it below.
	 */
	public final ConsentComponent3 selfComponent = this;

	@Override
    public final ConsentFormHost getConsentFormHost() {
        return formLoader.get();
    }

	@Override
	public final ConsentRepository getStorage() {
        return repository.get();
	}

	public static Factory2 getSchedulerProvider(ConsentComponent3 component) {
		return component.schedulerProvider;
	}

	public static ConsentComponent3 getSelfComponent(ConsentComponent3 component) {
		return component.selfComponent;
	}

	public static Factory2 getRequestFactory(ConsentComponent3 component) {
		return component.requestFactory;
	}

	public static Factory2 getApplication(ConsentComponent3 component) {
		return component.application;
	}

	public static Factory2 getConsentManager(ConsentComponent3 component) {
		return component.consentManager;
	}

	public static Factory2 getStorageProvider(ConsentComponent3 component) {
		return component.storageProvider;
	}

	/**
	 * Assignment order matters because each factory reads fields through this, and a final field
	 * read before its assignment is still null. Moving a line above a field it uses would pass
	 * null into that factory.
	 */
	public ConsentComponent3(Application application, ConsentComponentProvider appComponent) {
		this.application = InstanceFactory.create(application);
		this.storageProvider = Providers.provider(new ConsentStoreProvider(this.application));
        this.schedulerProvider = Providers.provider(InstanceHolder.getInstance());
        this.formFetcher = new ConsentComponentProvider(this.selfComponent);
		this.repository = Providers.provider(new ProviderFactory(this.formFetcher));
        this.configStore = new ConfigModule(this.application);
		this.serverRequest = new ConsentManagerFactory(this.application, this.configStore, this.storageProvider);
		this.requestFactory = Providers.provider(new TaskRunnerFactory(Singletons.getInstance()));
        this.consentManager = new ConsentManagerFactory2(this.application, this.storageProvider, Singletons.getInstance());
        this.consentStore = new ConsentStateFactory(this.requestFactory, this.consentManager, this.storageProvider);
		// formStorage uses more earlier factories than any other, including repository,
		// serverRequest, consentStore and requestFactory. It must stay after all of them, and
		// formLoader must stay after it.
		this.formStorage = new ConsentFactory(this.application, this.schedulerProvider, ConsentSingletons.getInstance(), Singletons.getInstance(), this.storageProvider, this.repository, this.serverRequest, this.consentStore, this.requestFactory);
        this.formLoader = Providers.provider(new ConsentFormHostFactory(this.storageProvider, this.formStorage, this.repository));
	}
}

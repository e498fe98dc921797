/*
 * Creates a fresh ConsentManager on every get call from three providers: the application, the
 * ad-id provider and the resolution data. No manager is cached here.
 */
package app.consent.internal;

import android.app.Application;

public final class ConsentManagerFactory implements Factory<ConsentManager> {
  public final Factory2<Application> applicationProvider;
  public final Factory2<AdIdProvider> storageProvider;
  public final Factory2<ResolutionData> consentInfoProvider;

  public ConsentManagerFactory(Factory2<Application> applicationProvider, Factory2<AdIdProvider> storageProvider, Factory2<ResolutionData> consentInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
    this.consentInfoProvider = consentInfoProvider;
  }

  @Override
  public final ConsentManager get() {
    Application application = applicationProvider.get();
    // The storage provider is cast to ConfigModule for its typed get. A provider of any other
    // class throws ClassCastException.
    AdIdProvider storage = ((ConfigModule) storageProvider).get();
    ResolutionData consentInfo = consentInfoProvider.get();

    return new ConsentManager(application, storage, consentInfo);
  }
}

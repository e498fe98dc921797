/*
 * Creates a new ConsentFormHost on each get call by taking one object from each of its three
 * providers. get is declared to return Object, so callers must cast the result.
 */
package app.consent.internal;

public final class ConsentFormHostFactory implements Factory {
  public final Factory2<ResolutionData> consentInfoProvider;
  public final Factory2<FormStorage> formLauncherProvider;
  public final Factory2<ConsentRepository> storageProvider;

  public ConsentFormHostFactory(
      Factory2<ResolutionData> consentInfoProvider,
      Factory2<FormStorage> formLauncherProvider,
      Factory2<ConsentRepository> storageProvider) {
    this.consentInfoProvider = consentInfoProvider;
    this.formLauncherProvider = formLauncherProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    ResolutionData consentInfo = this.consentInfoProvider.get();
    // The launcher provider is cast to ConsentFactory to reach its typed get. A provider of any
    // other class throws ClassCastException here.
    FormStorage formLauncher = ((ConsentFactory) this.formLauncherProvider).get();
    ConsentRepository storage = this.storageProvider.get();
    return new ConsentFormHost(consentInfo, formLauncher, storage);
  }
}

/*
 * Creates a ConsentLoader from a task runner, a configuration object and consent preferences, each
 * fetched from its provider when get() is called.
 */
package app.consent.internal;

public final class ConsentStateFactory implements Factory<ConsentLoader> {
   public final Provider<ConfigSource> infoProvider;
   public final Provider<ConsentPrefs> loaderProvider;
   public final Provider<TaskRunner> storageProvider;

   public /* constructor */ ConsentStateFactory(final Provider<TaskRunner> storageProvider, final Provider<ConfigSource> infoProvider, final Provider<ConsentPrefs> loaderProvider) {
      this.storageProvider = storageProvider;
      this.infoProvider = infoProvider;
      this.loaderProvider = loaderProvider;
   }

   /**
    * Each call builds a new ConsentLoader; whether its dependencies are shared or fresh depends
    * only on what the three providers return.
    */
   @Override
   public final ConsentLoader get() {
      // infoProvider must actually be a ConsentManagerFactory2, or this cast throws
      // ClassCastException.
      ConsentLoader consentLoader = new ConsentLoader(this.storageProvider.get(), ((ConsentManagerFactory2) this.infoProvider).get(), this.loaderProvider.get());
      return consentLoader;
   }
}

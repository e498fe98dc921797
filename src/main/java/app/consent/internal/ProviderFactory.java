/*
 * Each get() builds a new ConsentRepository holding the RequestBuilder provider itself, so no
 * builder is created here.
 */
package app.consent.internal;

public final class ProviderFactory implements Factory {
   public final Provider<RequestBuilder> provider;

   public /* constructor */ ProviderFactory(final Provider<RequestBuilder> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new ConsentRepository(this.provider);
   }
}

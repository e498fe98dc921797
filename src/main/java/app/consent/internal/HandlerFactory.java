/*
 * Builds a new zzbg on each get() from the activity context wrapper, a statically held Handler and
 * a listener source.
 */
package app.consent.internal;

import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzbg;

public final class HandlerFactory implements Factory<zzbg> {
   public final Provider<ActivityContextWrapper> contextProvider;
   public final Provider<Handler> storageProvider;
   public final Provider<ListenerSource> loaderProvider;

   public /* constructor */ HandlerFactory(final Provider<ActivityContextWrapper> contextProvider, final Provider<Handler> storageProvider, final Provider<ListenerSource> loaderProvider) {
      this.contextProvider = contextProvider;
      this.storageProvider = storageProvider;
      this.loaderProvider = loaderProvider;
   }

   @Override
   public final zzbg get() {
      ActivityContextWrapper contextWrapper = this.contextProvider.get();
      // The handler comes from the static ExecutorHolder, and must be set before this runs.
      Handler handler = ExecutorHolder.handler;
      // Stops construction here while the handler is still null, instead of passing null into
      // zzbg.
      Preconditions.checkNotNull(handler);
      // loaderProvider is cast to ListenerSourceFactory, so any other Provider implementation
      // makes this line throw ClassCastException.
      zzbg result = new zzbg(contextWrapper, handler, ((ListenerSourceFactory) this.loaderProvider).get());
      return result;
   }
}

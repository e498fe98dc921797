/*
 * Builds a new FormController on each get() call, pulling the application, module marker, activity
 * context wrapper, preferences and key/value pair from their providers at that moment.
 */
package app.consent.internal;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzbg;

public final class ConsentFormFactory implements Factory {
   public final Provider<ActivityContextWrapper> activityProvider;
   public final Provider<Application> applicationProvider;
   public final Provider<zzbg> handlerProvider;
   public final Provider<ConsentPrefs> infoProvider;
   public final Provider<ModuleMarker> moduleProvider;
   public final Provider<KeyValue> pairProvider;

   public /* constructor */ ConsentFormFactory(final Provider<Application> applicationProvider, final Provider<ModuleMarker> moduleProvider, final Provider<ActivityContextWrapper> activityProvider, final Provider<ConsentPrefs> infoProvider, final Provider<KeyValue> pairProvider, final Provider<zzbg> handlerProvider) {
      this.applicationProvider = applicationProvider;
      this.moduleProvider = moduleProvider;
      this.activityProvider = activityProvider;
      this.infoProvider = infoProvider;
      this.pairProvider = pairProvider;
      this.handlerProvider = handlerProvider;
   }

   @Override
   public final Object get() {
      // The handler provider itself, not a zzbg, is passed on, so the controller decides when to
      // obtain one; the other five dependencies are resolved eagerly here.
      return new FormController(this.applicationProvider.get(), this.moduleProvider.get(), this.activityProvider.get(), this.infoProvider.get(), this.pairProvider.get(), this.handlerProvider);
   }
}

/*
 * Each get() reads the Application from its provider and wraps it in a new ConsentPrefs, so
 * callers receive a fresh store object per call.
 */
package app.consent.internal;

import android.app.Application;

public final class ConsentStoreProvider implements Factory {
  public final Factory2<Application> applicationProvider;

  public ConsentStoreProvider(Factory2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    return new ConsentPrefs(application);
  }
}

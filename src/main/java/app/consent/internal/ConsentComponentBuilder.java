/*
 * Builds the consent component once an Application has been supplied. setApplication throws
 * NullPointerException on null, and build throws IllegalStateException if setApplication was never
 * called.
 */
package app.consent.internal;

import android.app.Application;

import java.util.Objects;

public final class ConsentComponentBuilder {
  public Application application;

  public ConsentComponentBuilder() {}

  public ConsentComponentBuilder(ConsentComponentProvider consentComponentProvider) {

  }

  public ConsentComponent build() {
    Preconditions.checkBuilderRequirement(application, Application.class);
    return new ConsentComponent3(application, null);
  }

  public ConsentComponentBuilder setApplication(Application application) {
    this.application = Objects.requireNonNull(application);
    return this;
  }
}

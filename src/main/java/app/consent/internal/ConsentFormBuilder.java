/*
 * Collects the key-value request parameters for a form and creates a fetcher bound to the shared
 * component. withParams must be called before getFetcher, which throws IllegalStateException while
 * formRequest is still null.
 */
package app.consent.internal;

public final class ConsentFormBuilder implements FormBuilder {
  public final ConsentComponent3 component;
  public KeyValue formRequest;

  public ConsentFormBuilder(ConsentComponent3 component, ConsentComponentProvider consentComponentProvider) {
    this.component = component;
  }

  @Override
  public final Fetcher getFetcher() {
    Preconditions.checkBuilderRequirement(formRequest, KeyValue.class);
    return new ConsentComponent2(component, formRequest, null);
  }

  @Override
  public final FormBuilder withParams(KeyValue formRequest) {
    this.formRequest = formRequest;
    return this;
  }
}

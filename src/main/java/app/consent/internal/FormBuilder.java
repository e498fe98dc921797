package app.consent.internal;

/**
 * Builds the form component for one form request.
 */
public interface FormBuilder extends RequestBuilder {
    @Override
    FormBuilder withParams(KeyValue param);
}

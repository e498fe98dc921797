/*
 * withParams takes a KeyValue and returns a RequestBuilder; getFetcher returns a Fetcher that
 * yields forms.
 */
package app.consent.internal;

public interface RequestBuilder {
   Fetcher getFetcher();

   RequestBuilder withParams(KeyValue param);
}

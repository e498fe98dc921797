/*
 * Public callback interface with a single no-argument onComplete method.
 */
package api.client;

import annotation.PublicApi;

@PublicApi
public interface CompletionListener {
    @PublicApi
    void onComplete();
}

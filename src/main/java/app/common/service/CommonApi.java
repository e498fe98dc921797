/*
 * Holds the common service's shared API singletons: a client key and CommonClientFactory combined
 * into one Api descriptor, plus one CommonApiCaller for starting requests.
 */
package app.common.service;

import nullness.NonNull;

import annotation.PublicApi;

import com.google.android.gms.common.api.Api;

public final class CommonApi {

    @NonNull
    @PublicApi
    public static final Api.ClientKey<CommonServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder<CommonServiceClient, Api.ApiOptions.NoOptions> BUILDER = new CommonClientFactory();

    @NonNull
    @PublicApi
    public static final Api<Api.ApiOptions.NoOptions> CLIENT_API = new Api<>("Common.API", BUILDER, CLIENT_KEY);

    public static final CommonApiCaller CALLER = new CommonApiCaller();
}

package api.client;

import com.google.android.gms.common.api.Api;

import annotations.NonNull;
import annotations.Nullable;

import app.service.util.ObjectUtils;

/**
 * Key identifying an API together with its options and an optional account name.
 *
 * <p>Two keys are considered equal when their APIs, their options and their
 * account names are equal.
 *
 * @param <O> The options for the API
 */
public final class ApiKey<O extends Api.ApiOptions> {
    /**
     * Computed once from the same three fields equals compares, so equal keys always share a hash.
     * This holds only while the options object's own hash stays unchanged.
     */
    public final int keyHash;

    public final Api<O> api;
    @Nullable
    public final O options;
    @Nullable
    public final String accountName;

    public ApiKey(Api<O> api,
                   @Nullable O options,
                   @Nullable String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;

        keyHash = ObjectUtils.hashAll(api, options, accountName);
    }

    @NonNull
    public static <O extends Api.ApiOptions> ApiKey<O> create(@NonNull Api<O> api,
                                                              @Nullable
                                                              O options,
                                                              @Nullable
                                                              String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    /**
     * Returns the name of the API.
     */
    @NonNull
    public final String getApiName() {
        return api.zad();
    }

    /**
     * Returns true if the other key has an equal API, equal options and an
     * equal account name.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Any ApiKey passes regardless of its type parameter, so the raw cast below cannot fail.
        if (!(obj instanceof ApiKey)) {
            return false;
        }

        ApiKey other = (ApiKey) obj;

        // Options and account name count as much as the API: the same API with different accounts
        // gives different keys.
        return ObjectUtils.objectEquals(api, other.api)  &&
                ObjectUtils.objectEquals(options, other.options) &&
                ObjectUtils.objectEquals(accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return keyHash;
    }
}

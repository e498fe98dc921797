/*
 * Public task-based call type and its fluent builder. A call carries optional features, an
 * autoResolve flag and a feature version, which are also passed to the library superclass.
 * Subclasses supply doExecute, which completes the TaskCompletionSource. The builder collects an
 * executor and these settings, and build wraps them in an ExecutorApiCall.
 */
package api.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import annotation.PublicApi;
import app.certificates.AccountInfo;
import app.compat.BiConsumer;
import app.service.util.Preconditions;

import Annotations.NonNull;
import Annotations.Nullable;

@PublicApi
public abstract class TaskApiCall<A extends Api.AnyClient, ResultT> extends com.google.android.gms.common.api.internal.TaskApiCall<A, ResultT> {

    public final @Nullable AccountInfo[] features;
    public final boolean autoResolve;
    public final int featureVersion;

    @PublicApi
    public abstract void doExecute(@NonNull A client, @NonNull TaskCompletionSource<ResultT> source) throws RemoteException;

    @Deprecated
    @PublicApi
    public TaskApiCall() {
        this.features = null;
        this.autoResolve = false;
        this.featureVersion = 0;
    }

    @PublicApi
    public TaskApiCall(@Nullable AccountInfo[] features, boolean autoResolve, int featureVersion) {
        // The library's call holds the same three, as the library's API manager reads them there.
        super(features, features != null && autoResolve, featureVersion);
        this.features = features;
        // autoResolve survives only alongside a feature array: null features with autoResolve true
        // stores false, both here and in the superclass.
        this.autoResolve = features != null && autoResolve;
        this.featureVersion = featureVersion;
    }

    @PublicApi
    public boolean isAutoResolve() {
        return autoResolve;
    }

    public final int getFeatureVersion() {
        return featureVersion;
    }

    public final @Nullable AccountInfo[] getFeatures() {
        return features;
    }

    @NonNull
    @PublicApi
    public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> newBuilder() {
        // Passing null selects the ApiCallUtils overload. The builder starts with autoResolve
        // true, featureVersion 0, and no executor or features.
        return new Builder<>(null);
    }

    @PublicApi
    public static class Builder<A extends Api.AnyClient, ResultT> {
        public RemoteBiConsumer<A, TaskCompletionSource<ResultT>> executor;
        public AccountInfo[] features;

        public boolean autoResolve = true;
        public int featureVersion = 0;

        public Builder() {
        }

        public Builder(ApiCallUtils marker) {
        }

        /**
         * Static accessor through which ExecutorApiCall reads the executor on every run.
         */
        public static RemoteBiConsumer getExecutor(Builder builder) {
            return builder.executor;
        }

        @Deprecated
        @NonNull
        @PublicApi
        public Builder<A, ResultT> setLegacyExecutor(@NonNull BiConsumer<A, TaskCompletionSource<ResultT>> consumer) {
            // Wraps the plain BiConsumer in a RemoteBiConsumer lambda that forwards both arguments
            // unchanged.
            return setExecutor((client, source) -> consumer.accept(client, source));
        }

        @NonNull
        @PublicApi
        public Builder<A, ResultT> setExecutor(@NonNull RemoteBiConsumer<A, TaskCompletionSource<ResultT>> executor) {
            this.executor = executor;
            return this;
        }

        @NonNull
        @PublicApi
        public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        @NonNull
        @PublicApi
        public Builder<A, ResultT> setFeatureVersion(int featureVersion) {
            this.featureVersion = featureVersion;
            return this;
        }

        @NonNull
        @PublicApi
        public Builder<A, ResultT> setFeatures(@NonNull AccountInfo... features) {
            // Stores the passed varargs array itself. If this is never called, features stays null
            // and the built call's autoResolve becomes false.
            this.features = features;
            return this;
        }

        @NonNull
        @PublicApi
        public TaskApiCall<A, ResultT> build() {
            // The only required setting is the executor; the precondition check rejects a missing
            // one with "execute parameter required".
            Preconditions.checkArgumentWithMessage(executor != null, "execute parameter required");
            // The builder itself is passed, so the executor is read later, while features,
            // autoResolve and version are copied now; changing those after build does not affect
            // this call.
            return new ExecutorApiCall(this, features, autoResolve, featureVersion);
        }
    }
}

/*
 * Task call produced by TaskApiCall.Builder.build. The settings go to the superclass, and
 * doExecute runs the builder's executor.
 */
package api.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.certificates.AccountInfo;

public final class ExecutorApiCall extends TaskApiCall {

    public final TaskApiCall.Builder builder;

    public ExecutorApiCall(TaskApiCall.Builder builder, AccountInfo[] features, boolean autoResolve, int featureVersion) {
        super(features, autoResolve, featureVersion);
        this.builder = builder;
    }

    @Override
    public final void doExecute(Api.AnyClient client, TaskCompletionSource source) throws RemoteException {
        // The executor is read from the builder on each run, so a later setExecutor on that same
        // builder changes what this call runs.
        TaskApiCall.Builder.getExecutor(builder).accept(client, source);
    }
}

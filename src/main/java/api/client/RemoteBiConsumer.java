/*
 * Public two-argument callback whose accept may throw RemoteException, which callers must handle.
 */
package api.client;

import android.os.RemoteException;

import annotation.PublicApi;

import support.annotation.NonNull;

@PublicApi
public interface RemoteBiConsumer<T, U> {
  @PublicApi
  void accept(@NonNull T t, @NonNull U u) throws RemoteException;
}

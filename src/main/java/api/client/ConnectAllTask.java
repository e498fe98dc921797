/*
 * Connect step run through LockedTask, so execute holds the client's lock, is skipped if the
 * thread was interrupted, and passes a RuntimeException to OooOo0(client).OooOo00. It splits
 * clients into required ones (they need Google Play services and are not optional) and the rest.
 * It checks them through one AvailabilityCache and then does one of two things. On failure it
 * hands a ConnectionFailureTask to OooOo0(client).OooO0o. Otherwise it calls
 * OooOo(client).connect() when Oooo000 holds, then connects each client, except that clients still
 * unavailable get a FailureNotifyTask.
 */
package api.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.o000oOoO_2;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.AvailabilityCache;
import app.service.util.BaseServiceClient;

import support.annotation.EventCallbackAnnotation;

public final class ConnectAllTask extends LockedTask {
  public final Map<Api.Client, ConnectionReportCallback> clientResults;

  public ConnectAllTask(o000oOoO_2 client, Map map) {
    super(client, null);
    this.apiClient = client;
    this.clientResults = map;
  }

  /**
   * 执行加锁回调后的方法
   */
  @EventCallbackAnnotation
  @GuardedBy("mLock")
  @Override
  public final void execute() {
    int i;
    AvailabilityCache availabilityCache =
        new AvailabilityCache(o000oOoO_2.OooOo00(apiClient));
    ArrayList arrayList = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    for (Api.Client anyClient : clientResults.keySet()) {
      if (!anyClient.requiresGooglePlayServices() || ConnectionReportCallback.isOptional(clientResults.get(anyClient))) {
        arrayList2.add(anyClient);
      } else {
        arrayList.add(anyClient);
      }
    }
    // With required clients, i ends as the first nonzero availability code, or 0 if all are
    // available; codes 0, 2, 0 give i = 2. Without required clients, i becomes 0 at the first
    // available one, otherwise it holds the last code. It stays -1 for an empty map, which also
    // takes the failure path.
    if (!arrayList.isEmpty()) {
      // Required clients: stop at the first one that is not available.
      Iterator it = arrayList.iterator();
      i = -1;
      while (it.hasNext()) {
        Api.Client anyClient = (Api.Client) it.next();
        int availableInner = availabilityCache.checkAvailability(
            o000oOoO_2.OooOOoo(apiClient),
            anyClient);
        i = availableInner;
        if (availableInner != 0) {
          break;
        }
      }
    } else {
      // Otherwise: stop at the first one that is available.
      Iterator it2 = arrayList2.iterator();
      i = -1;
      while (it2.hasNext()) {
        Api.Client anyClient = (Api.Client) it2.next();
        int availableInner = availabilityCache.checkAvailability(
            o000oOoO_2.OooOOoo(apiClient),
            anyClient);
        i = availableInner;
        if (availableInner == 0) {
          break;
        }
      }
    }
    if (i != 0) {
      // This is handed to OooO0o as a ClientGuardedTask, and its execute runs only while the
      // holder still refers to apiClient.
      ConnectionResult connectionResult = new ConnectionResult(i, null);
      o000oOoO_2.OooOo0(apiClient)
          .OooO0o(
              new ConnectionFailureTask(this, apiClient, connectionResult));
      return;
    }
    // No errors
    if (o000oOoO_2.Oooo000(apiClient)
        && o000oOoO_2.OooOo(apiClient) != null) {
      o000oOoO_2.OooOo(apiClient).connect();
    }
    for (Api.Client anyClient : clientResults.keySet()) {
      BaseServiceClient.ConnectionListener callback = clientResults.get(anyClient);
      if (anyClient.requiresGooglePlayServices()
          && availabilityCache.checkAvailability(
          o000oOoO_2.OooOOoo(apiClient),
          anyClient) != 0) {
        o000oOoO_2.OooOo0(apiClient)
            .OooO0o(
                new FailureNotifyTask(this, apiClient, callback));
      } else {
        anyClient.connect(callback);
      }
    }
  }

  public final o000oOoO_2 apiClient;

}

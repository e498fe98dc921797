/*
 * LockedTask that runs under the client's lock. It first stores OooOoO0(apiClient) into the
 * OooOOoo field reached through OooOo0(apiClient).o0o0Oo00. It then calls getRemoteService on each
 * listed client, passing OooOo0o(apiClient) and that field.
 */
package api.client;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.o000oOoO_2;

import support.annotation.EventCallbackAnnotation;

public final class ResultDeliveryTask extends LockedTask {
  public final ArrayList<Api.Client> callbacks;

  public ResultDeliveryTask(o000oOoO_2 client, ArrayList callbacks) {
    super(client, null);
    this.apiClient = client;
    this.callbacks = callbacks;
  }

  /**
   * 执行加锁回调后的方法
   */
  @EventCallbackAnnotation
  @Override
  public final void execute() {
    o000oOoO_2.OooOo0(apiClient).o0o0Oo00.OooOOoo = o000oOoO_2.OooOoO0(apiClient);
    List callbacks = this.callbacks;
    int i2 = 0;
    int size = callbacks.size();

    while (i2 < size) {
      Api.Client anyClient = (Api.Client) callbacks.get(i2);
      i2++;
      // The field is read again on each iteration instead of being kept in a local.
      anyClient.getRemoteService(o000oOoO_2.OooOo0o(apiClient), o000oOoO_2.OooOo0(apiClient).o0o0Oo00.OooOOoo);
    }
  }

  public final o000oOoO_2 apiClient;

}

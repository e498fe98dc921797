/*
 * ClientGuardedTask that passes a SignInResponse to o000oOoO_2.OooOoo0 for apiClient, under the
 * holder's lock and only while the holder still refers to task_client. WeakClientCallback passes
 * the same client as both task_client and apiClient.
 */
package api.client;

import com.google.android.gms.common.api.internal.o000oOoO_2;
import com.google.android.gms.common.api.internal.o00Oo0_2;

import signin2.SignInResponse;

public final class ResultForwardTask extends ClientGuardedTask {

  public final o000oOoO_2 apiClient;
  public final SignInResponse callback;

  public ResultForwardTask(WeakClientCallback weakClientCallback, o00Oo0_2 task_client,
      o000oOoO_2 apiClient,
      SignInResponse callback) {
    super(task_client);
    this.apiClient = apiClient;
    this.callback = callback;
  }

  /**
   * 执行加锁回调后的方法
   */
  @Override
  public final void execute() {
    o000oOoO_2.OooOoo0(apiClient, callback);
  }

}

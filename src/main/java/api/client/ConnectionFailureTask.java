/*
 * ClientGuardedTask that passes the stored ConnectionResult to o000oOoO_2.OooOoo for the
 * ConnectAllTask's apiClient. Its execute runs under the holder's lock, and only while the holder
 * still refers to the client given to the constructor.
 */
package api.client;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.internal.o000oOoO_2;

public final class ConnectionFailureTask extends ClientGuardedTask {
  public final ConnectionResult result;
  public final ConnectAllTask connectTask;

  public ConnectionFailureTask(ConnectAllTask connectAllTask, com.google.android.gms.common.api.internal.o00Oo0_2 task_client, ConnectionResult result) {
    super(task_client);
    this.connectTask = connectAllTask;
    this.result = result;
  }

  /**
   * 执行加锁回调后的方法
   */
  @Override
  @GuardedBy("mLock")
  public final void execute() {
    o000oOoO_2.OooOoo(connectTask.apiClient, result);
  }
}

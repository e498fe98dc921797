/*
 * ClientGuardedTask that reports a failed binding to one client's ConnectionListener with
 * ConnectionResult code 16. It runs under the holder's lock and only while the holder still refers
 * to the constructor's client. ConnectAllTask uses it for clients that are unavailable after the
 * overall check passed.
 */
package api.client;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.BaseServiceClient;

public final class FailureNotifyTask extends ClientGuardedTask {
  public final BaseServiceClient.ConnectionListener callback;

  public FailureNotifyTask(ConnectAllTask connectAllTask, com.google.android.gms.common.api.internal.o00Oo0_2 task_client, BaseServiceClient.ConnectionListener callback) {
    super(task_client);
    this.callback = callback;
  }

  /**
   * 执行加锁回调后的方法
   */
  @Override
  @GuardedBy("mLock")
  public final void execute() {
    this.callback.onReportServiceBinding(new ConnectionResult(16, null));
  }
}

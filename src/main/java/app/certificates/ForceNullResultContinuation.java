/*
 * A stateless SuccessContinuation that discards the previous task's result and returns an
 * already-completed Task with a null result, turning a successful chain into a Task<Void>. Because
 * it holds no state, a single shared INSTANCE serves every caller.
 */
package app.certificates;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** 忽略输入结果，返回结果为 null 的 Task。 */
public final class ForceNullResultContinuation implements SuccessContinuation {

  public static final ForceNullResultContinuation INSTANCE =
      new ForceNullResultContinuation();

  @Override
  public final Task<Void> then(Object o) {
    Map m = (Map) o;
    int code = TaskSource.CODE;
    return Tasks.forResult(null);
  }
}

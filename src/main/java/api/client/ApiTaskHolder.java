/*
 * Pairs an API key with its own Boolean TaskCompletionSource, created with the holder, so code
 * holding it can complete a task for that key.
 */
package api.client;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiTaskHolder {
  public final ApiKey<?> api;
  public final TaskCompletionSource<Boolean> completionSource = new TaskCompletionSource<>();

  public ApiTaskHolder(ApiKey<?> api) {
    this.api = api;
  }

  public final ApiKey<?> getApi() {
    return this.api;
  }

  public final TaskCompletionSource<Boolean> getCompletionSource() {
    return this.completionSource;
  }
}

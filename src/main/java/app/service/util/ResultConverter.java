/*
 * ApiTasks.Function that puts the incoming Result into its Response holder and returns that same
 * holder, so each call overwrites the previous result.
 */
package app.service.util;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Response;

public final class ResultConverter implements ApiTasks.Function {
  public final Response helper;

  @Override
  public final Object apply(Result realResult) {
    this.helper.setResult(realResult);
    return this.helper;
  }

  public ResultConverter(Response holder) {
    this.helper = holder;
  }
}

/*
 * ApiTasks.Function that ignores the given Result and always yields null.
 */
package app.service.util;

import com.google.android.gms.common.api.Result;

public final class NullResultConverter implements ApiTasks.Function {
  @Override
  public final Object apply(Result o) {
    return null;
  }
}

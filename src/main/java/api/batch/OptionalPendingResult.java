/*
 * Abstract pending result adding direct value access and a second completion check.
 */
package api.batch;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import Annotations.NonNull;

public abstract class OptionalPendingResult<R extends Result> extends PendingResult<R> {

  @NonNull
  public abstract R getValue();

  public abstract boolean isDone2();
}

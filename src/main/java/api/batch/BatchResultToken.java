/*
 * Typed handle holding one operation's position in a batch's array.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

public final class BatchResultToken<R extends Result> {

  public final int index;

  public BatchResultToken(int index) {
    this.index = index;
  }
}

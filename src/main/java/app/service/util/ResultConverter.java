package app.service.util;

import com.google.android.gms.common.api.Result;
import api.batch.ResultHolder;

public final class ResultConverter implements PendingResultTasks.Function {
  public final ResultHolder helper;

  @Override
  public final Object apply(Result realResult) {
    // The result is stored in the holder and the same holder is returned, not a copy.
    this.helper.setResult(realResult);
    return this.helper;
  }

  public ResultConverter(ResultHolder holder) {
    this.helper = holder;
  }
}

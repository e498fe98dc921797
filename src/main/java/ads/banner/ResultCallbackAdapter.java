package ads.banner;

import ads.core.ResultCallback;

/** The binder side of an ad interaction callback. */
public class ResultCallbackAdapter {
    public final ResultCallback callback;

    public ResultCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }
}

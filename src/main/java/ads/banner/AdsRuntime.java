package ads.banner;

import android.content.Context;

import ads.core.AdErrorCallback;

/** The ads runtime: loads and refreshes its state for a context and holds the error callback. */
public class AdsRuntime {
    private static final AdsRuntime INSTANCE = new AdsRuntime();

    public AdErrorCallback errorCallback;
    public Context context;

    public static AdsRuntime getInstance() {
        return INSTANCE;
    }

    public static AdErrorCallback getErrorCallback(AdsRuntime runtime) {
        return runtime.errorCallback;
    }

    public void load(Context context, String publisherId) {
        this.context = context;
    }

    public void refresh(Context context, String publisherId) {
        this.context = context;
    }
}

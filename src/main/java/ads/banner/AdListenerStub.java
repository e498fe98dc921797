package ads.banner;

import android.os.Binder;

/** The binder side of an ad listener, handing events to the listener it wraps. */
public class AdListenerStub extends Binder {
    public final DelegatingAdListener listener;

    public AdListenerStub(DelegatingAdListener listener) {
        this.listener = listener;
    }
}

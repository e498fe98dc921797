package app.ads3;

import com.google.android.gms.internal.ads.b70;

/** Hands a request's error on to its listener. */
public class RequestErrorListener {
    public final b70 listener;

    public RequestErrorListener(b70 listener) {
        this.listener = listener;
    }

    public void onError(Object error) {
        listener.OooO0OO(error);
    }
}

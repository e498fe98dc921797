/*
 * Abstract view of collected signals exposing a future, the signals object and the request, each
 * supplied by a subclass.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.f13;
import com.google.android.gms.internal.ads.kk2;
import com.google.android.gms.internal.ads.rd1;

public abstract class SignalSource {
    public abstract f13 getSignalFuture();

    public abstract rd1 getSignals();

    public abstract kk2 getSignalRequest();
}

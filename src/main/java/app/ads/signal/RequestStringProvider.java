/*
 * Hands out the request string of a fixed SignalRequest on each call, passing it through
 * tu3.OooO0O0 and returning the same reference.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.lu3;
import com.google.android.gms.internal.ads.tu3;

public final class RequestStringProvider implements lu3 {
    public final SignalRequest request;

    public RequestStringProvider(SignalRequest request) {
        this.request = request;
    }

    @Override
    public final Object OooO00o() {
        String requestString = request.getRequestString();
        tu3.OooO0O0(requestString);
        return requestString;
    }
}

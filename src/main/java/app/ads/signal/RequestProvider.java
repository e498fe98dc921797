/*
 * Hands out the request data of a fixed SignalRequest on each call, passing it through tu3.OooO0O0
 * and returning the same reference.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.lu3;
import com.google.android.gms.internal.ads.tu3;
import com.google.android.gms.internal.ads.zzaxc;

public final class RequestProvider implements lu3 {
    public final SignalRequest request;

    public RequestProvider(SignalRequest request) {
        this.request = request;
    }

    @Override
    public final Object OooO00o() {
        zzaxc requestData = request.getRequestData();
        tu3.OooO0O0(requestData);
        return requestData;
    }
}

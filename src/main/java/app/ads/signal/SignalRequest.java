package app.ads.signal;

import com.google.android.gms.internal.ads.zzaxc;

/** A signal request: the signal string a builder set, and its request data. */
public class SignalRequest {
    public final String requestString;
    public final zzaxc requestData;

    public SignalRequest(SignalRequestBuilder builder, zzaxc requestData) {
        this.requestString = SignalRequestBuilder.getSignal(builder);
        this.requestData = requestData;
    }

    public String getRequestString() {
        return requestString;
    }

    public zzaxc getRequestData() {
        return requestData;
    }
}

package ads.core;

import adcore.ResponseInfo;

/** An error that ended an ad load, with the response info of that load when there is one. */
public class LoadAdError extends AdError {
    public final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}

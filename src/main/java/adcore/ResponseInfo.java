package adcore;

import ads.banner.IResponseInfo;

/** The response info of an ad load, read through its binder interface. */
public final class ResponseInfo {
    public final IResponseInfo delegate;

    public ResponseInfo(IResponseInfo delegate) {
        this.delegate = delegate;
    }

    /** Null for a null interface. */
    public static ResponseInfo fromResponseInfo(IResponseInfo delegate) {
        return delegate == null ? null : new ResponseInfo(delegate);
    }
}

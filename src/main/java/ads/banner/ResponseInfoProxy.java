package ads.banner;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y8;

/** Calls a remote response info over its binder. */
public final class ResponseInfoProxy extends y8 implements IResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}

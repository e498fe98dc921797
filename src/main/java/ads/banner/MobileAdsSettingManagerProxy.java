/*
 * Hands the given binder, with the IMobileAdsSettingManagerCreator interface descriptor string, to
 * the y8 base; no methods of its own.
 */
package ads.banner;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y8;

/** Calls a remote IMobileAdsSettingManagerCreator over its binder. */
public final class MobileAdsSettingManagerProxy extends y8 {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}

/*
 * Turns a raw binder into a mobile ads setting manager creator, reusing the local object when the
 * binder already holds that proxy type.
 */
package ads.banner;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.k60;

/** 移动广告设置管理 */
public final class MobileAdsSettingManagerConverter implements k60 {
    public static final MobileAdsSettingManagerConverter INSTANCE = new MobileAdsSettingManagerConverter();

    @Override // com.google.android.gms.internal.ads.k60
    public final Object OooO00o(Object obj) {
        // Null input yields null; any other object must be an IBinder or the cast throws.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        // A missing local interface fails the instanceof check and leads to a new proxy over the
        // binder.
        return queryLocalInterface instanceof MobileAdsSettingManagerProxy ? (MobileAdsSettingManagerProxy) queryLocalInterface : new MobileAdsSettingManagerProxy((IBinder) obj);
    }
}

/*
 * Handles a JSON settings response. When isSuccessful is true, it stores appSettingsJson in the
 * shared ad cache. It then records the success flag on store, passes store's OooOO0 value to
 * session, and returns v03.OooO0oo(null).
 */
package app.ads2;

import com.google.android.gms.internal.ads.c03;
import com.google.android.gms.internal.ads.f13;
import com.google.android.gms.internal.ads.mk2;
import com.google.android.gms.internal.ads.v03;
import com.google.android.gms.internal.ads.yj2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsResultHandler implements c03 {
    public final mk2 session;
    public final yj2 store;

    public SettingsResultHandler(final mk2 session, final yj2 store) {
        this.session = session;
        this.store = store;
    }

    @Override
    public final f13 OooO00o(Object result) throws JSONException {
        final mk2 session = this.session;
        final yj2 store = this.store;
        final JSONObject json = (JSONObject) result;
        final boolean success = json.optBoolean("isSuccessful", false);
        if (success) {
            // getString throws JSONException if a successful response lacks appSettingsJson, and
            // then neither store nor session is updated.
            final String settings = json.getString("appSettingsJson");
            ServiceLocator.getAdCache().setAppSettingsJson(settings);
        }
        store.o00Ooo(success);
        session.OooO0O0(store.OooOO0());
        return v03.OooO0oo(null);
    }
}

/*
 * Starts a native ad load and wraps the response data that results. loadAd first calls bh.OooO00o
 * with the context and then checks two flags. Only when both are true does it submit an AdLoadTask
 * through x50.OooO0O0.execute; otherwise it builds the ty and calls OooO0O0 on the caller's
 * thread. The getters read straight from the wrapped AdResponseData2.
 */
package ads.nativead;

import annotation.PublicApi;
import nullness.NonNull;
import nullness.Nullable;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.ty;
import com.google.android.gms.internal.ads.x50;

import ads.core.AdRequest;

import ads.banner.AdComponentsHolder;
import ads.banner.AdResponseData2;

/**
 * Result passed to {@link NativeLoadCallback}.
 */
public class NativeAdResponse {
    public final AdResponseData2 info;

    public NativeAdResponse(AdResponseData2 info) {
        this.info = info;
    }

    /**
     * Loads on a background thread when the flags allow it, else on the calling thread.
     *
     * @param callback notified of the load result
     */
    public static void loadAd(@NonNull final Context context, @NonNull final AdFormat format,
                              @Nullable final AdRequest request, @NonNull final NativeLoadCallback callback) {

        bh.OooO00o(context);

        // Both the ti.OooOO0O value and the bh.o0OOo0o lookup must be true to defer the load; if
        // either is false, the load runs inline below.
        if (((Boolean) ti.OooOO0O.OooO0o0()).booleanValue()) {
            if ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(bh.o0OOo0o)) {
                x50.OooO0O0.execute(new AdLoadTask(context, format, request, callback));
                // Returning here stops the inline load below from also starting.
                return;
            }
        }

        new ty(context, format, request == null ? null : request.getImpl()).OooO0O0(callback);
    }

    @PublicApi
    @NonNull
    public String getResponseId() {
        return info.getResponseId();
    }

    @NonNull
    public String getAdId() {
        return info.getAdId();
    }

    @PublicApi
    @NonNull
    public Bundle getAdExtras() {
        return info.getAdExtras();
    }
}

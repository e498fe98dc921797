/*
 * Holds the arguments of NativeAdResponse.loadAd so the load can run later through
 * x50.OooO0O0.execute. run repeats the same ty construction and OooO0O0 call that loadAd makes
 * when it does not defer the load.
 */
package ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.ty;

import ads.core.AdRequest;

/**
 * Background task for {@link NativeAdResponse#loadAd}.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdFormat format;
    public final AdRequest request;
    public final NativeLoadCallback callback;

    public AdLoadTask(Context context, AdFormat format, AdRequest request, NativeLoadCallback callback) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final AdFormat format = this.format;
        final AdRequest request = this.request;
        final NativeLoadCallback callback = this.callback;

        // A null request is passed on as null rather than dereferenced, the same as in loadAd.
        new ty(context, format, request == null ? null : request.getImpl()).OooO0O0(callback);
    }
}

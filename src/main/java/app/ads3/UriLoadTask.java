/*
 * Callable that loads its stored URI through AdWebHelper.loadUri and returns that result, so the
 * work can be submitted to an executor.
 */
package app.ads3;

import android.net.Uri;

import com.google.android.gms.internal.ads.mq2;

import java.util.concurrent.Callable;

import app.ads2.ServiceLocator;

public final class UriLoadTask implements Callable {
    public final Uri uri;

    public UriLoadTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        Uri target = this.uri;
        mq2 handler = AdWebHelper.handler;
        ServiceLocator.getAdsUtil();
        return AdWebHelper.loadUri(target);
    }
}

package ads.banner;

import android.os.Binder;

import ads.BannerRenderingDelegate;

/** A binder that carries the delegate which renders delayed banners. */
public final class DelayedBannerListener extends Binder {
    public final BannerRenderingDelegate delegate;

    public DelayedBannerListener(BannerRenderingDelegate delegate) {
        this.delegate = delegate;
    }
}

/*
 * Builds a zy from a view and an optional map of asset views, then forwards impressions, clicks
 * and touch events to it. Builder owns a yy: its constructor hands the view to OooO0O0,
 * setAssetViews hands the map to OooO0OO, and build wraps that same yy in a new zy. Each public
 * method of the handler is one call on that zy, with its arguments unchanged.
 */
package ads.nativead;

import annotation.PublicApi;
import nullness.NonNull;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.ads.zy;

import java.util.List;
import java.util.Map;

/**
 * Wraps a {@link zy} created from a view and its asset views.
 */
@PublicApi
public final class NativeAdClickHandler {
    public final zy delegate;

    public NativeAdClickHandler(Builder builder) {
        delegate = new zy(Builder.helperOf(builder));
    }

    @PublicApi
    public void reportImpressions(@NonNull List<Uri> urls) {
        delegate.OooO00o(urls);
    }

    @PublicApi
    public void reportClicks(@NonNull List<Uri> urls) {
        delegate.OooO0O0(urls);
    }

    @PublicApi
    public void handleTouch(@NonNull MotionEvent event) {
        delegate.OooO0OO(event);
    }

    @PublicApi
    public void handleClickWithListener(@NonNull Uri url, @NonNull NativeUriListener listener) {
        delegate.OooO0Oo(url, listener);
    }

    @PublicApi
    public void reportClicksWithListener(@NonNull List<Uri> urls, @NonNull NativeClickListener listener) {
        delegate.OooO0o0(urls, listener);
    }

    @PublicApi
    public static final class Builder {
        /**
         * Every build call passes this one yy object on, so all handlers built from one Builder
         * are given the same instance.
         */
        public final yy helper = new yy();

        @PublicApi
        public Builder(@NonNull View view) {
            helper.OooO0O0(view);
        }

        @NonNull
        @PublicApi
        public Builder setAssetViews(@NonNull Map<String, View> map) {
            helper.OooO0OO(map);
            return this;
        }

        @NonNull
        @PublicApi
        public NativeAdClickHandler build() {
            return new NativeAdClickHandler(this);
        }

        public static yy helperOf(Builder builder) {
            return builder.helper;
        }
    }
}

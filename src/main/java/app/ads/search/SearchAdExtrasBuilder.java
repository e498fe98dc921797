/*
 * Collects extras for a search ad request. Network extras, custom event extras and mediation
 * markers are forwarded to a single AdRequestBuilder, while the style id is kept in its own field.
 * Each setter returns this for chaining, and the static getters let SearchAdRequest and
 * SearchAdRequestImpl read both pieces.
 */
package app.ads.search;

import android.os.Bundle;

import ads.banner.AdRequestBuilder;

import ads.mediation.adapter.LegacyAdMarker;

public final class SearchAdExtrasBuilder {
    public final AdRequestBuilder bundleBuilder;
    /**
     * Null until setStyleId is called; SearchAdRequestImpl copies whatever value is here when it
     * is constructed.
     */
    public String styleId;

    public final SearchAdExtrasBuilder addNetworkExtras(Class adapterClass, Bundle bundle) {
        this.bundleBuilder.putNetworkExtras(adapterClass, bundle);
        return this;
    }

    public final SearchAdExtrasBuilder setCustomTargeting(LegacyAdMarker marker) {
        this.bundleBuilder.addMediationAdapter(marker);
        return this;
    }

    public final SearchAdExtrasBuilder addCustomEventExtras(Class adapterClass, Bundle bundle) {
        this.bundleBuilder.putCustomEventExtras(adapterClass, bundle);
        return this;
    }

    public static final AdRequestBuilder getBundleBuilder(SearchAdExtrasBuilder adExtrasBuilder) {
        return adExtrasBuilder.bundleBuilder;
    }

    public static final String getStyleId(SearchAdExtrasBuilder adExtrasBuilder) {
        return adExtrasBuilder.styleId;
    }

    public final SearchAdExtrasBuilder setStyleId(String styleId) {
        this.styleId = styleId;
        return this;
    }

    public SearchAdExtrasBuilder() {
        this.bundleBuilder = new AdRequestBuilder();
    }
}

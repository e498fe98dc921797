/*
 * Builds a search ad request in two stages. SearchAdRequestBuilder writes display options as
 * strings under csa_ keys into its own Bundle and routes adapter extras and the style id through a
 * SearchAdExtrasBuilder. Its build method registers that Bundle as custom event extras for
 * AdMobAdapter, then constructs the request. The request keeps only a SearchAdRequestImpl made
 * from the extras builder, and each of its getters forwards to that impl.
 */
package app.ads.search;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import ads.banner.AdRequestInfo;

import ads.mediation.adapter.AdLifecycle;
import ads.mediation.adapter.LegacyAdMarker;

import app.listener.Lifecycle;

public final class SearchAdRequest {
    /**
     * Set once in the constructor; every public getter of this class forwards to it.
     */
    public final SearchAdRequestImpl impl;

    @Nullable2
    public final <T extends Lifecycle> Bundle getAdapterExtras(@NonNull Class<T> adapterClass) {
        return this.impl.getAdapterExtras(adapterClass);
    }

    @Nullable2
    public final <T extends AdLifecycle> Bundle getCustomExtras(@NonNull Class<T> customClass) {
        return this.impl.getCustomExtras(customClass);
    }

    /**
     * The result comes from the impl, which asks its AdRequestInfo delegate isTestDevice with this
     * context.
     */
    public final boolean isAvailable(@NonNull Context context) {
        return this.impl.isAvailable(context);
    }

    /**
     * Reads only the builder's SearchAdExtrasBuilder, never its csa_ Bundle directly. The Bundle
     * reaches the request only because build registered it in those extras first, so calling this
     * constructor without build leaves the csa_ settings out. The impl receives null options.
     */
    public SearchAdRequest(final SearchAdRequestBuilder impl, SearchAdNoOpExtras extras) {
        final SearchAdExtrasBuilder builder = SearchAdRequestBuilder.getExtrasBuilder(impl);
        this.impl = new SearchAdRequestImpl(builder, null);
    }

    /**
     * Returns the id stored by setRequestStyleId, not the csa_styleId bundle entry; it is still
     * null if setRequestStyleId was never called.
     */
    @NonNull
    public final String getStyleId() {
        return this.impl.getStyleId();
    }

    /**
     * Returns the impl's AdRequestInfo, which was created from the extras builder's
     * AdRequestBuilder.
     */
    public final AdRequestInfo getDelegate() {
        return this.impl.getDelegate();
    }

    /**
     * Keeps a request in two places: extras for adapter-level data and the style id, and bundle
     * for csa_ display options. Each setter returns this so calls chain. A later call with the
     * same key replaces the earlier string, because Bundle.putString overwrites.
     */
    public static final class SearchAdRequestBuilder {
        /**
         * Created in the constructor and reached from SearchAdRequest's constructor through
         * getExtrasBuilder.
         */
        public final SearchAdExtrasBuilder extras;
        /**
         * Holds every csa_ option as a string; int and boolean inputs are converted before they
         * are stored.
         */
        public final Bundle bundle;

        @NonNull
        public final SearchAdRequestBuilder setAttributionSpacingBelow(int value) {
            // Integer.toString gives the decimal form, e.g. 8 becomes "8" and -3 becomes "-3". No
            // range is enforced here.
            this.bundle.putString("csa_attributionSpacingBelow", Integer.toString(value));

            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder addNetworkExtras(@NonNull Class<? extends Lifecycle> adapterClass, @NonNull Bundle bundle) {
            this.extras.addNetworkExtras(adapterClass, bundle);
            return this;
        }

        /**
         * Passes the marker to SearchAdExtrasBuilder.setCustomTargeting, which hands it to
         * AdRequestBuilder.addMediationAdapter.
         */
        @NonNull
        public final SearchAdRequestBuilder setCustomTargeting(@NonNull LegacyAdMarker transformer) {
            this.extras.setCustomTargeting(transformer);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder addCustomEventExtras(@NonNull Class<? extends AdLifecycle> adapterClass, @NonNull Bundle bundle) {
            this.extras.addCustomEventExtras(adapterClass, bundle);
            return this;
        }

        @NonNull
        public final SearchAdRequest build() {
            // Registers the csa_ bundle as custom event extras keyed by AdMobAdapter.class, so the
            // options travel with the extras builder into the request. This runs on every build,
            // so calling build twice passes the same Bundle object to addCustomEventExtras again.
            this.extras.addCustomEventExtras(AdMobAdapter.class, this.bundle);
            // Passes null for the SearchAdNoOpExtras argument.
            return new SearchAdRequest(this, null);
        }

        @NonNull
        public final SearchAdRequestBuilder setAdTest(boolean value) {
            String mode;
            // true stores "on" and false stores "off" under csa_adtest. The boolean setters below
            // store "true" or "false" instead.
            if (value) {
                mode = "on";
            } else {
                mode = "off";
            }

            this.bundle.putString("csa_adtest", mode);


            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setAdBorderSelectors(@NonNull String selectors) {
            this.bundle.putString("csa_adBorderSelectors", selectors);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setAdjustableLineHeight(int value) {
            this.bundle.putString("csa_adjustableLineHeight", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder putExtra(@NonNull String key, @NonNull String value) {
            // Writes any key as given, so it can replace a csa_ value set by a named setter, or be
            // replaced by one called later; the last write wins.
            this.bundle.putString(key, value);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setBorderSelections(@NonNull String selections) {
            this.bundle.putString("csa_borderSelections", selections);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setChannel(@NonNull String channel) {
            this.bundle.putString("csa_channel", channel);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorAdBorder(@NonNull String color) {
            this.bundle.putString("csa_colorAdBorder", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorAnnotation(@NonNull String color) {
            this.bundle.putString("csa_colorAnnotation", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorAdSeparator(@NonNull String color) {
            this.bundle.putString("csa_colorAdSeparator", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorAttribution(@NonNull String color) {
            this.bundle.putString("csa_colorAttribution", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorBackground(@NonNull String color) {
            this.bundle.putString("csa_colorBackground", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorDomainLink(@NonNull String color) {
            this.bundle.putString("csa_colorDomainLink", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorBorder(@NonNull String color) {
            this.bundle.putString("csa_colorBorder", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorText(@NonNull String color) {
            this.bundle.putString("csa_colorText", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontFamilyAttribution(@NonNull String family) {
            this.bundle.putString("csa_fontFamilyAttribution", family);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setWidth(int value) {
            // setWidth(320) stores the string "320" under csa_width.
            this.bundle.putString("csa_width", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorTitleLink(@NonNull String color) {
            this.bundle.putString("csa_colorTitleLink", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setDetailedAttribution(boolean value) {
            // Boolean.toString stores "true" or "false", e.g. setDetailedAttribution(false) writes
            // "false".
            this.bundle.putString("csa_detailedAttribution", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontFamily(@NonNull String family) {
            this.bundle.putString("csa_fontFamily", family);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeAttribution(int value) {
            this.bundle.putString("csa_fontSizeAttribution", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeAnnotation(int value) {
            this.bundle.putString("csa_fontSizeAnnotation", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeDescription(int value) {
            this.bundle.putString("csa_fontSizeDescription", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeTitle(int value) {
            this.bundle.putString("csa_fontSizeTitle", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeDomainLink(int value) {
            this.bundle.putString("csa_fontSizeDomainLink", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setHl(@NonNull String hl) {
            this.bundle.putString("csa_hl", hl);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setClickToCall(boolean value) {
            this.bundle.putString("csa_clickToCall", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setAdPage(int value) {
            this.bundle.putString("csa_adPage", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setSiteLinks(boolean value) {
            this.bundle.putString("csa_siteLinks", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setLocation(boolean value) {
            this.bundle.putString("csa_location", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setPlusOnes(boolean value) {
            this.bundle.putString("csa_plusOnes", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setSellerRatings(boolean value) {
            this.bundle.putString("csa_sellerRatings", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setTitleBold(boolean value) {
            this.bundle.putString("csa_titleBold", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setNoTitleUnderline(boolean value) {
            this.bundle.putString("csa_noTitleUnderline", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setFontSizeLocation(int value) {
            this.bundle.putString("csa_fontSizeLocation", Integer.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setColorLocation(@NonNull String color) {
            this.bundle.putString("csa_colorLocation", color);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setLongerHeadlines(boolean value) {
            this.bundle.putString("csa_longerHeadlines", Boolean.toString(value));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setNumber(int number) {
            // setNumber(3) stores "3" under csa_number.
            this.bundle.putString("csa_number", Integer.toString(number));
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setStyleId(@NonNull String styleId) {
            // Goes into the csa_ bundle only and does not change the request's getStyleId, which
            // setRequestStyleId controls.
            this.bundle.putString("csa_styleId", styleId);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setRequestStyleId(@NonNull String styleId) {
            // Stored on the extras builder and copied into SearchAdRequestImpl when the request is
            // built; it is not written to the bundle under csa_styleId.
            this.extras.setStyleId(styleId);
            return this;
        }

        @NonNull
        public final SearchAdRequestBuilder setVerticalSpacing(int value) {
            this.bundle.putString("csa_verticalSpacing", Integer.toString(value));
            return this;
        }

        public static final SearchAdExtrasBuilder getExtrasBuilder(SearchAdRequestBuilder adRequestBuilder) {
            return adRequestBuilder.extras;
        }

        /**
         * Both holders start empty, so no csa_ key is present until its setter runs, and build
         * still registers the empty Bundle.
         */
        public SearchAdRequestBuilder() {

            this.extras = new SearchAdExtrasBuilder();
            this.bundle = new Bundle();
        }
    }
}

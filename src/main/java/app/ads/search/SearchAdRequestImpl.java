/*
 * Holds a built search request as a style id plus an AdRequestInfo delegate, and answers extras
 * and adapter lookups by forwarding to that delegate. Its constructor reads both pieces from a
 * SearchAdExtrasBuilder. The deprecated getLegacy methods return fixed values and read no state.
 */
package app.ads.search;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.banner.AdRequestInfo;

import ads.mediation.adapter.AdLifecycle;
import ads.mediation.adapter.LegacyAdMarker;

import app.listener.Lifecycle;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

@Deprecated
public final class SearchAdRequestImpl {
    public final String styleId;
    @NotOnlyInitialized
    public final AdRequestInfo delegate;
    public static final int SEARCH_MODE_ZERO = 0;
    public static final int SEARCH_TYPE_ZERO = 0;
    public static final int SEARCH_LEVEL_ZERO = 0;
    public static final int SEARCH_MODE_ONE = 1;
    public static final int SEARCH_TYPE_TWO = 2;
    public static final int SEARCH_MODE_TWO = 2;
    public static final int SEARCH_LEVEL_ONE = 1;
    public static final int SEARCH_TYPE_THREE = 3;
    public static final int SEARCH_MODE_THREE = 3;
    public static final int SEARCH_LEVEL_TWO = 2;
    /**
     * Several constants share a value: SEARCH_MODE_ONE and SEARCH_MODE_ALT_ONE are both 1, so code
     * that compares by value cannot tell them apart.
     */
    public static final int SEARCH_MODE_ALT_ONE = 1;

    @NonNull
    public static final String TEST_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";

    @Nullable2
    public final <T extends Lifecycle> Bundle getAdapterExtras(@NonNull Class<T> adapterClass) {
        return this.delegate.getCustomEventExtras(adapterClass);
    }

    @Deprecated
    @Nullable2
    public final <T extends LegacyAdMarker> T getTypedAdapter(@NonNull Class<T> marker) {
        // The cast to T is unchecked because of erasure, so an object of another type is not
        // caught here. A ClassCastException would surface where the caller uses the result as T.
        return (T) this.delegate.getMediationAdapter(marker);
    }

    @Nullable2
    public final <T extends AdLifecycle> Bundle getCustomExtras(@NonNull Class<T> adapterClass) {
        return this.delegate.getNetworkExtras(adapterClass);
    }

    @Deprecated
    @Nullable2
    public final String getLegacyString() {
        return null;
    }

    /**
     * Like each getLegacy method here, it returns a constant (0, or null for the String ones)
     * whatever the request holds.
     */
    @Deprecated
    public final int getLegacyIntA() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntB() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntC() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntD() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntE() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntF() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntG() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntH() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntI() {
        return 0;
    }

    @Deprecated
    @Nullable2
    public final String getLegacyStringB() {
        return null;
    }

    @Deprecated
    public final int getLegacyIntJ() {
        return 0;
    }

    @Deprecated
    public final int getLegacyIntK() {
        return 0;
    }

    /**
     * The answer comes from delegate.isTestDevice with the given context.
     */
    public final boolean isAvailable(@NonNull Context context) {
        return this.delegate.isTestDevice(context);
    }

    @NonNull
    public final Location getLocation() {
        return null;
    }

    @NonNull
    public final String getStyleId() {
        return this.styleId;
    }

    public final AdRequestInfo getDelegate() {
        return this.delegate;
    }

    public SearchAdRequestImpl(SearchAdExtrasBuilder builder, SearchAdNoOpOptions options) {
        this.styleId = SearchAdExtrasBuilder.getStyleId(builder);
        // styleId is assigned first because the delegate receives this before construction
        // finishes. Anything the delegate reads from it during its own constructor sees styleId
        // already set, while the delegate field itself is still null.
        this.delegate = new AdRequestInfo(SearchAdExtrasBuilder.getBundleBuilder(builder), this);
    }
}

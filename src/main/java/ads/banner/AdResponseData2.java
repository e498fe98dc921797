/*
 * Immutable holder of a query response's id, ad id and extras, each set once by the constructor.
 */
package ads.banner;

import android.os.Bundle;

/** The ids and extras of a query's response. */
public final class AdResponseData2 {
    private final String responseId;
    private final String adId;
    /**
     * The bundle is stored and returned as the same reference, so a caller that changes it changes
     * what later getAdExtras calls see.
     */
    private final Bundle adExtras;

    public AdResponseData2(String responseId, String adId, Bundle adExtras) {
        this.responseId = responseId;
        this.adId = adId;
        this.adExtras = adExtras;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getAdId() {
        return adId;
    }

    public Bundle getAdExtras() {
        return adExtras;
    }
}

// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad is ever served;
// every load ends in its failure callback.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /** Extras for a mediation adapter; nothing is served, so they are not kept. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

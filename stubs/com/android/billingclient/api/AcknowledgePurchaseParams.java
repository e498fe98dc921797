// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: it answers
// unpaid. Connecting succeeds, every in-app product asked for is listed at one price, nothing has been
// bought, and a purchase flow ends with USER_CANCELED; it never makes a purchase unless its package-private
// flag "paid" is set, which only tests do.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}

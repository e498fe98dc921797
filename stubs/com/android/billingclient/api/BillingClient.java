// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: it answers
// unpaid. Connecting succeeds, queries return no purchases and no products, and a purchase flow ends
// with USER_CANCELED; it never makes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Every answer is posted to the main thread, as the real client's are. There is no store behind it:
 * no product is offered, nothing has been bought, and a purchase flow is cancelled.
 */
public class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(
                result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""),
                new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(
                result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""),
                new ArrayList<>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        // There is no purchase to acknowledge.
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(
                result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.")));
    }

    /** Reports the flow as started; the purchases listener then hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
        }
        mainHandler.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "Cancelled."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}

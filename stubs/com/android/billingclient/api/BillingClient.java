// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: it answers
// unpaid. Connecting succeeds, every in-app product asked for is listed at one price, nothing has been
// bought, and a purchase flow ends with USER_CANCELED; it never makes a purchase unless its package-private
// flag "paid" is set, which only tests do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every answer is posted to the main thread, as the real client's are. There is no store behind it:
 * products are listed at LIST_PRICE, nothing has been bought, and a purchase flow is cancelled. With
 * "paid" set (by tests alone) a flow buys the product; its purchase is kept, as a store keeps it, for
 * later acknowledgement and queries.
 */
public class BillingClient {
    /** The price every in-app product of the stand-in is listed at. */
    static final String LIST_PRICE = "$4.99";
    /** Whether a purchase flow is paid for; false unless a test sets it. */
    static boolean paid = false;
    /** The purchases made by paid flows, by purchase token. */
    static final Map<String, JSONObject> owned = new LinkedHashMap<>();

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
        mainHandler.post(() -> {
            List<SkuDetails> details = new ArrayList<>();
            if (ready) {
                for (String sku : params.getSkusList()) {
                    details.add(json(() -> new SkuDetails(new JSONObject().put("productId", sku)
                            .put("type", params.getSkuType()).put("price", LIST_PRICE).toString())));
                }
            }
            listener.onSkuDetailsResponse(
                    result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""),
                    details);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            List<Purchase> purchases = new ArrayList<>();
            if (ready) {
                for (JSONObject purchase : owned.values()) {
                    purchases.add(purchase(purchase));
                }
            }
            listener.onQueryPurchasesResponse(
                    result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""),
                    purchases);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> {
            JSONObject purchase = owned.get(params.getPurchaseToken());
            if (purchase == null) {
                listener.onAcknowledgePurchaseResponse(
                        result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase."));
                return;
            }
            json(() -> purchase.put("acknowledged", true));
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Reports the flow as started; the purchases listener then hears USER_CANCELED, or, when paid, OK
     * with the new, unacknowledged purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
        }
        mainHandler.post(() -> {
            if (purchasesUpdatedListener == null) {
                return;
            }
            if (!paid) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "Cancelled."), null);
                return;
            }
            String token = UUID.randomUUID().toString();
            JSONObject purchase = json(() -> new JSONObject().put("productId", params.getSkuDetails().getSku())
                    .put("purchaseToken", token).put("purchaseState", 1).put("acknowledged", false));
            owned.put(token, purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase(purchase));
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
        });
        return result(BillingResponseCode.OK, "");
    }

    private static Purchase purchase(JSONObject json) {
        return json(() -> new Purchase(json.toString(), ""));
    }

    /** Runs a JSON step; the stand-in's own JSON is always well formed. */
    private static <T> T json(JsonStep<T> step) {
        try {
            return step.run();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface JsonStep<T> {
        T run() throws JSONException;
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

// Stand-in for Google Play Billing (com.android.billingclient.api), not the real library: it answers
// unpaid. Connecting succeeds, every in-app product asked for is listed at one price, nothing has been
// bought, and a purchase flow ends with USER_CANCELED; it never makes a purchase unless its package-private
// flag "paid" is set, which only tests do.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

/*
 * Wraps a Play Billing client as a singleton for one in-app product and tracks whether the user
 * holds it. startConnection must report success first: that sets connected and runs
 * queryPurchases, which sets the premium flag and tells the registered listeners. querySkuDetails
 * fills the shared skuCache, and startPurchase reads that cache to open the billing screen. The
 * result of a purchase comes back through purchasesUpdatedListener to handlePurchase, which either
 * grants premium at once or acknowledges first and grants it in acknowledgeListener.
 */
package app.prefs

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.ads4.AnalyticsTracker
import app.ads4.RatingManager
import app.docs.ext.PreferenceStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the only instance comes from getInstance, and it keeps the
 * context from the first call.
 */
class PremiumInAppManager private constructor(val context: Context) {

    var connected = false

    private var premium = false

    companion object {

        val MONTHLY_ID = "month_pdf_reader"
        val INAPP_ID = "pdf_reader_inapp"
        const val VIP_TYPE = "vip"
        val INAPP_PRODUCT_IDS = listOf(INAPP_ID)

        private var instance: PremiumInAppManager? = null
        /**
         * The check is done twice, once outside the lock and once inside it, so two threads that
         * race on the first call still create only one instance.
         */
        fun getInstance(context: Context): PremiumInAppManager {
            return instance ?: synchronized(this) {
                instance ?: PremiumInAppManager(context).also {
                    instance = it
                }
            }
        }

        /**
         * Keyed by product id and shared by every caller; it is emptied at the start of each
         * querySkuDetails call and filled again in its async callback.
         */
        val skuCache = HashMap<String, SkuDetails>()

    }

    private var skuDetailsList : MutableList<SkuDetails> = mutableListOf()

    /**
     * Receives the outcome of launchBillingFlow; only an OK result with a non-null list reaches
     * handlePurchase, once per purchase.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        AnalyticsTracker.getInstance(context)
            .logEvent("premium_purchase_" + billingResult.responseCode, "")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach {
                handlePurchase(it)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsTracker.getInstance(context).logEvent("premium_purchase_cancel", "")
        } else {
            AnalyticsTracker.getInstance(context)
                .logEvent("premium_purchase_" + billingResult.responseCode, "")
        }
    }

    /**
     * The callback runs on the main thread with only this query's details, while skuDetailsList is
     * appended to and never cleared, so repeated calls build it up.
     */
    fun querySkuDetails(callback: (List<SkuDetails>) -> Unit) {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(INAPP_PRODUCT_IDS).setType(BillingClient.SkuType.INAPP)
        // Because of this clear, startPurchase finds an empty cache and launches nothing until the
        // async result arrives.
        skuCache.clear()

        // If the list is null the callback is never invoked and the cache stays empty.
        billingClient.querySkuDetailsAsync(params.build()) { result, skuDetails ->
            if (skuDetails == null) return@querySkuDetailsAsync

            skuDetails.forEach {
                AnalyticsTracker.getInstance(context).logEvent("sku_" + it.sku, "")
                skuCache[it.sku] = it
            }
            GlobalScope.launch(Dispatchers.Main) {
                skuDetailsList.addAll(skuDetails)
                callback(skuDetails)
            }
        }
    }

    /**
     * Created on first use; an OK acknowledgement grants premium in the same way as the
     * already-acknowledged branch of handlePurchase, and any other code tells listeners false.
     */
    private val acknowledgeListener: AcknowledgePurchaseResponseListener by lazy {
        AcknowledgePurchaseResponseListener {
            AnalyticsTracker.getInstance(context)
                .logEvent("premium_purchase_acknowledge_" + it.responseCode, "")
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                premium = true
                RatingManager.getInstance(context).isEnabled = true
                MainApplication.getInstance().setVip(true)
                notifyPremiumChanged(true)
            } else {
                notifyPremiumChanged(false)
            }
        }
    }

    /**
     * Property initializers run in declaration order, so purchasesUpdatedListener is already set
     * when it is passed to setListener here.
     */
    private val billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    fun startConnection() {
        AnalyticsTracker.getInstance(context).logEvent("premium_connection", "")
        // Each successful setup calls queryPurchases, so owned purchases are restored after every
        // reconnect; connected is the flag that startPurchase checks.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    AnalyticsTracker.getInstance(context).logEvent("premium_connection_ok", "")
                    queryPurchases()
                } else {
                    AnalyticsTracker.getInstance(context)
                        .logEvent("premium_connection_not_ok", "")
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
                AnalyticsTracker.getInstance(context).logEvent("premium_connection_failed", "")
            }
        })
    }

    fun acknowledgePurchase(purchaseToken: String) {
        // The call only starts the acknowledgement; its outcome arrives later in
        // acknowledgeListener.
        GlobalScope.launch(Dispatchers.IO) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgeListener)
            }
        }
    }

    /**
     * State changes only when the response is OK and the list is non-empty; an error or empty list
     * leaves premium, the rating flag and listeners untouched.
     */
    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

        billingClient.queryPurchasesAsync(params.build())
        { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list.size > 0) {
                // Reset first so that premium ends true only if some purchase has state 1; for
                // example, states [2, 1] give true and [2] gives false.
                premium = false
                list.forEach {
                    if (it.purchaseState == 1) {
                        premium = true
                        RatingManager.getInstance(context).isEnabled = true
                    }
                }
                if (premium) {
                    MainApplication.getInstance().setVip(true)
                    notifyPremiumChanged(true)
                } else {
                    // The false branch disables rating but does not call setVip(false).
                    notifyPremiumChanged(false)
                    RatingManager.getInstance(context).isEnabled = false
                }
            }
        }
    }


    /**
     * A purchased item that is not yet acknowledged is granted only after the acknowledgement
     * succeeds; an acknowledged one is granted here directly, and other states are only logged.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            AnalyticsTracker.getInstance(context).logEvent("premium_success", purchase.originalJson)
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
            } else {
                premium = true
                RatingManager.getInstance(context).isEnabled = true
                MainApplication.getInstance().setVip(true)
                notifyPremiumChanged(true)
                AnalyticsTracker.getInstance(context)
                    .logEvent("premium_acknow_success", purchase.originalJson)
            }
        } else {
            AnalyticsTracker.getInstance(context).logEvent("premium_error", purchase.originalJson)
        }
    }

    fun launchBillingFlow(activity: Activity, skuDetail: SkuDetails) {
        AnalyticsTracker.getInstance(context)
            .logEvent("premium_launch_" + skuDetail.sku, skuDetail.sku)
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
        // This code only reflects whether the billing screen opened; the purchase result comes
        // later in purchasesUpdatedListener.
        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
        AnalyticsTracker.getInstance(context).logEvent("preuim_launch_billing_" + responseCode, "")
    }

    fun onCreate() {
    }

    fun onStart() {
    }

    fun onDestroy() {
    }

    /**
     * Ends the connection only when the client is ready, and leaves connected unchanged here.
     */
    fun disconnect() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Reads a stored flag from PreferenceStore, separate from the in-memory premium field, which
     * this class never writes there.
     */
    fun isPremiumCached(): Boolean = PreferenceStore.getInstance(context).isPremiumStored()

    interface PremiumStateListener {
        fun onPremiumChanged(isPremium: Boolean)
    }

    var premiumListener: PremiumStateListener? = null

    var listeners: MutableList<PremiumStateListener> = mutableListOf()

    fun addListener(listener: PremiumStateListener?) {
        // Null and already-registered listeners are ignored, so each listener is notified at most
        // once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Listeners are called synchronously, in the order they were added.
     */
    private fun notifyPremiumChanged(isPremium: Boolean) {
        listeners.forEach {
            it.onPremiumChanged(isPremium)
        }
    }

    interface SkuDetailsCallback {
        fun onResult(skuDetails: List<SkuDetails>)
    }

    /**
     * With no connection it shows a toast and stops; with a cached product it launches a flow;
     * with an empty cache it only logs.
     */
    fun startPurchase(activity: Activity) {
        if (!connected) {
            Toast.makeText(activity, R.string.billing_error, Toast.LENGTH_SHORT)
                .show()
            return
        }
        var run = false
        AnalyticsTracker.getInstance(context)
            .logEvent("premium_subscribe_" + skuCache.size, "")
        if (skuCache.values.isEmpty()) {
            AnalyticsTracker.getInstance(context)
                .logEvent("premium_subscribe_empty", "")
        }
        // Only the first cached product starts a billing flow.
        skuCache.values.forEach {
            if (!run) {
                AnalyticsTracker.getInstance(context).logEvent("premium_pay", "")
                launchBillingFlow(activity, it)
                run = true
            }
        }
    }

}

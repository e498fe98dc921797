/*
 * Shows a screen for buying premium. onCreate lays the screen out under a transparent status bar,
 * registers with PremiumInAppManager for premium-state callbacks, and asks it for SKU details. The
 * confirm button stays disabled until that query returns at least one SKU, whose price fills both
 * price labels. Tapping confirm passes the purchase to the manager, and a premium callback shows a
 * toast.
 */
package com.garnelia.pdfviewer.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.docs.ext.getThemeColor
import app.docs.ext.getTintedDrawable
import app.prefs.PremiumInAppManager
import app.ui.binding.ActivityPremiumBinding
import app.ext.ByteFormatter
import com.android.billingclient.api.SkuDetails
import com.gyf.immersionbar.ImmersionBar
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.base.BaseActivity

class PremiumActivity : BaseActivity(), View.OnClickListener,
    PremiumInAppManager.PremiumStateListener {
    lateinit var binding: ActivityPremiumBinding

    /**
     * Holds the last SKU delivered by the query and stays null until a result arrives.
     */
    var skuDetails: SkuDetails? = null

    override fun onPremiumChanged(premium: Boolean) {
        // The toast only appears for a gain of premium and not while the screen is closing.
        if (premium && !isFinishing) {
            Toast.makeText(this, R.string.purchased_notification, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onClick(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).init()
        // Push the action bar below the status bar
        val actionBarLayoutParams = binding.actionBar.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is transparent and the content draws beneath it, so this margin equals
        // the bar's height.
        actionBarLayoutParams.topMargin = ByteFormatter.getStatusBarHeight(this)
        this.binding.actionBar.layoutParams = actionBarLayoutParams
        // Blocks a purchase until a price is known.
        binding.confirmButton.setEnabled(false)
        PremiumInAppManager.getInstance(this).addListener(this)
        PremiumInAppManager.getInstance(this).querySkuDetails { skuDetailsList: List<SkuDetails> ->
            for (skuDetails1 in skuDetailsList) {
                binding.limitPrice.setText(skuDetails1.price)
                binding.price.setText(skuDetails1.price)
                skuDetails = skuDetails1
                binding.confirmButton.setEnabled(true)
            }
        }
        binding.confirmButton.setOnClickListener {
            PremiumInAppManager.getInstance(this).startPurchase(this)
        }
        // The title and the up arrow share the theme's menu icon color.
        val iconColor: Int = getThemeColor(this, R.attr.menuIconColor)
        binding.toolbar.setTitleTextColor(iconColor)
        val upArrow: Drawable? =
            getTintedDrawable(resources, R.drawable.ic_arrow_left_vector, iconColor)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

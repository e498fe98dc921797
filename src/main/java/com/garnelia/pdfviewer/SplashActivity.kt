/*
 * Holds the launch screen on one of two paths while a full-screen ad loads in the background, then
 * opens MainActivity. On first launch it shows a privacy consent panel and waits for its button.
 * Otherwise it starts a fallback timer at once. Both the timer message and onLoaded lead to
 * navigateToMain, and the navigated flag lets that run only once. startTime and showPrivacy are
 * set in onCreate before the ad request is posted, and onLoaded relies on both.
 */
package com.garnelia.pdfviewer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.ads4.LoadListener
import app.docs.ext.ThemeManager
import app.ext.enterImmersiveMode
import app.prefs.AppSettings
import androidx.core.content.ContextCompat
import app.ui.binding.ActivitySplashBinding
import com.google.android.material.button.MaterialButton
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper

class SplashActivity : BaseActivity(), LoadListener, View.OnClickListener {

    // Any delayed message opens the main screen.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            navigateToMain()
        }
    }

    private lateinit var binding: ActivitySplashBinding

    /**
     * Set from the first-launch preference in onCreate and never cleared, so on the consent path
     * onLoaded stays ignored even after the button is pressed.
     */
    private var showPrivacy = false

    /**
     * Time onCreate began, in milliseconds; onLoaded measures how long the splash has been up from
     * this value.
     */
    var startTime: Long = 0

    /**
     * This and agreePrivacy stay null unless the consent panel is built, or if the view is missing
     * from the inflated layout, because of the nullable casts; all later uses go through safe
     * calls.
     */
    var nextButton: MaterialButton? = null

    var agreePrivacy: TextView? = null

    /**
     * Stops MainActivity from being started twice when a timer message and onLoaded both arrive.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStoredThemeMode(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.rootContainer)
        enterImmersiveMode()
        val firstLaunch = AppSettings.isFirstLaunch
        startTime = System.currentTimeMillis()
        showPrivacy = firstLaunch
        if (showPrivacy) {
            binding.txtAppName.visibility = View.GONE
            binding.slogan.visibility = View.GONE
            // Inflated without a parent, then added to bottomContainer, which is made visible only
            // on this path.
            val bottomView = LayoutInflater.from(this).inflate(R.layout.splash_bottom, null)
            agreePrivacy = (bottomView.findViewById<View>(R.id.agree_privacy) as TextView?)
            nextButton = (bottomView.findViewById<View>(R.id.next_button) as MaterialButton?)?.apply {
                setOnClickListener(this@SplashActivity)
            }
            binding.bottomContainer.visibility = View.VISIBLE
            binding.bottomContainer.addView(bottomView)
            applyPrivacyLink()
        } else {
            findViewById<View>(R.id.root)
            // Fallback in case the ad never reports back: 3000 ms when isVip is true, else 15000
            // ms. onLoaded normally cancels and replaces it.
            val delayTime = if(MainApplication.getInstance().isVip()) 3000L else 15000L
            handler.sendEmptyMessageDelayed(1, delayTime)
        }

        // Posted 150 ms later on both paths, with this activity as the listener that receives
        // onLoaded.
        Handler(Looper.getMainLooper()).postDelayed({
            AdHelper.getInstance(this).loadFullAd(com.garnelia.pdfviewer.common.R.string.main_full_ad, this)
        }, 150L)
    }

    override fun onClick(view: View?) {
        binding.progressBar.visibility = View.VISIBLE
        // Clears the first-launch flag so the next start takes the timed path. Navigation then
        // waits 3000 or 10000 ms, because onLoaded is ignored on this path.
        AppSettings.markFirstLaunchDone()
        val delayTime = if(MainApplication.getInstance().isVip()) 3000L else 10000L
        handler.sendEmptyMessageDelayed(1, delayTime)
    }

    override fun onLoaded(success: Boolean) {
        if (showPrivacy) {
            return
        }
        // Keeps the splash up for at least 3000 ms. If the ad loads at 1200 ms, the fallback is
        // removed and a new message is scheduled in 1800 ms. At 4000 ms it navigates at once. The
        // success value is not checked.
        val timeElapsed = System.currentTimeMillis() - startTime
        handler.removeMessages(1)
        if (timeElapsed > 3000L) {
            navigateToMain()
        } else {
            handler.sendEmptyMessageDelayed(1, 3000 - timeElapsed)
        }
    }

    private fun navigateToMain() {
        if (isFinishing || navigated) return
        navigated = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun applyPrivacyLink() {
        val privacyPolicy = getString(R.string.privacy_policy)
        val text = getString(R.string.start_privacy_summary, privacyPolicy)
        val ssb = SpannableString(text)
        // Case-sensitive search for the policy name inside the summary. If the name starts at
        // index 31 and is 14 characters long, the span covers 31 up to 45. If the name is absent,
        // the start is -1, so no span or text is set and agreePrivacy keeps its inflated text.
        val privacyStartIndex = text.indexOf(privacyPolicy, 0, false)
        val privacyEndIndex = privacyPolicy.length + privacyStartIndex
        if (privacyStartIndex >= 0 && privacyEndIndex > 0 && privacyStartIndex < privacyEndIndex) {
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                    intent.putExtra(WebViewActivity.URL_KEY, WebViewActivity.getUrl())
                    intent.putExtra(WebViewActivity.TITLE_KEY, getString(R.string.privacy_policy))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setColor(ContextCompat.getColor(this@SplashActivity, R.color.red))
                    ds.isUnderlineText = true
                }

            }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A zero highlight color hides the tap highlight. LinkMovementMethod is what routes
            // taps to the ClickableSpan.
            agreePrivacy?.highlightColor = 0
            agreePrivacy?.setText(ssb)
            agreePrivacy?.movementMethod = LinkMovementMethod.getInstance()

        }
    }
}

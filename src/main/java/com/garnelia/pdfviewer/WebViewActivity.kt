/*
 * Shows a single web page in a WebView placed under a toolbar with an up arrow. The page address
 * and an optional title arrive as intent extras under the keys in the companion object.
 * SplashActivity uses these keys to open the privacy policy.
 */
package com.garnelia.pdfviewer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.ActivityWebviewBinding
import com.garnelia.pdfviewer.common.base.BaseActivity

class WebViewActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it; getBinding throws if it is called before then.
     */
    private var binding: ActivityWebviewBinding? = null

    companion object {
        const val URL_KEY = "url"

        const val TITLE_KEY = "title"
        fun getUrl(): String {
            return "https://privacy-policy.example/"
        }
    }


    private fun getBinding(): ActivityWebviewBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        setSupportActionBar(getBinding().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getBinding().toolbar.setNavigationIcon(R.drawable.ic_arrow_left_vector)
        setupWebView()
    }

    /**
     * Finishes on the up arrow and returns true for every item, so all menu selections count as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    private fun setupWebView() {
        // With no URL extra, no WebView is added and the loading indicator is never shown. A
        // missing title leaves the default title in place.
        val url = intent.getStringExtra(URL_KEY)
        val title = intent.getStringExtra(TITLE_KEY)
        if (title != null) {
            setTitle(title)
        }
        val webView = WebView(this)
        url?.let {
            showLoading(true)
            webView.loadUrl(url)
            // The client is attached right after loadUrl is called. Both shouldOverrideUrlLoading
            // overrides defer to the default behaviour.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // The loading indicator shown before loadUrl is dismissed both when the page
                    // starts and when it finishes.
                    dismissLoading()
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                    dismissLoading()
                }
            }
            getBinding().container.addView(webView)
        }
    }
}

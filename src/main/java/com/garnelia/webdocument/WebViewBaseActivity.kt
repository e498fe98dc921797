/*
 * Builds a web screen whose layout is put together in code: the inflated binding supplies the tool
 * bar and a container, and onCreate adds the WebView and then a banner slot below it. Subclasses
 * reach the page through webView, which exists only once onCreate has run. onDestroy destroys the
 * WebView and drops the binding.
 */
package com.garnelia.webdocument

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.ActivityWebviewBinding
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.base.BaseActivity

/**
 * A screen with a tool bar, one WebView that may read local files, and a banner slot
 * (R.id.ad_container) under it. The loading dialog closes when a page has loaded.
 */
open class WebViewBaseActivity : BaseActivity() {

    /**
     * Being lateinit, it throws if read before onCreate assigns it; subclasses may read it but not
     * replace it.
     */
    lateinit var webView: WebView
        private set

    private var binding: ActivityWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left_vector)

        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // The bundled pages read the document named in their "file" parameter, a file: URL.
        @Suppress("DEPRECATION")
        webView.settings.allowFileAccessFromFileURLs = true
        // onPageFinished fires after every load, so the loading dialog is dismissed after reloads
        // and later pages too, not only the first.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }
        }
        // Height 0 with weight 1 gives the WebView whatever room the wrap-content banner slot
        // below leaves.
        binding.container.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val adContainer = FrameLayout(this)
        // The id lets code find the slot with findViewById.
        adContainer.id = R.id.ad_container
        binding.container.addView(adContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun showFileName(name: String) {
        title = name
        supportActionBar?.title = name
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The tool bar's up arrow reports android.R.id.home; it finishes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The check avoids the exception reading an unassigned lateinit would throw if onCreate
        // stopped before creating the WebView.
        if (this::webView.isInitialized) {
            webView.destroy()
        }
        binding = null
        super.onDestroy()
    }
}

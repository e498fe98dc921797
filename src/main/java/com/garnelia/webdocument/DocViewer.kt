/*
 * Opens a local document in the activity's WebView and picks a viewer from the path's extension.
 * Office files go to a bundled HTML viewer, which gets the encoded file URL as a query parameter.
 * SVG files load directly with JavaScript turned off. Text and unrecognised files are read on a
 * background coroutine and handed to a bundled text page. onCreate finds the path from a VIEW
 * intent's URI or from a "url" string extra, then calls openFile on the main thread.
 */
package com.garnelia.webdocument

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.Toast
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.UriPathConverter
import app.document.FileTypes
import fileutils.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Uses webView, showFileName and showLoading from the base activity.
 */
class DocViewer : WebViewBaseActivity() {

    /**
     * Returns the code that openFile branches on: 1 for office, 0 for text, 3 for svg. The office
     * and text lists are checked first against the full extension from getExtension. An "a.svg"
     * path reaches the suffix test only if neither list holds ".svg". Any other path, including
     * one with no extension, falls back to 0 and is shown as text.
     */
    private fun getViewerType(path: String): Int {
        if (FileTypes.getOfficeExtensions().contains(getExtension(path))) {
            // For Word/Excel/PowerPoint doc
            return 1
        } else if (FileTypes.getTextExtensions().contains(getExtension(path))) {
            // For plain text
            return 0
        } else if (path.endsWith(".svg")) {
            // For svg files
            return 3
        }

        // Other instances
        return 0
    }

    /**
     * Check out extension of a file path
     *
     * @param path the target path
     * @return extension
     */
    fun getExtension(path: String): String {
        // Cuts from the first dot of the file name, so "notes.txt" gives ".txt" and "a.tar.gz" gives ".tar.gz".
        // With no dot in the name, indexOf is -1, which fails the range check and gives "".
        val index = path.indexOf(".", path.lastIndexOf('/') + 1)
        // A name ending in a dot, like "report.", gives index length-1 and so returns ".".
        return if (index in 0..<path.length) {
            path.substring(index)
        } else {
            ""
        }
    }

    /**
     * Encode url by [Uri]
     *
     * @param filePath the target filePath
     * @return [String] path which has been encoded
     */
    private fun encodeFilePath(filePath: String): String {
        // Uri.encode also percent-escapes ':' and '/', so "/sdcard/a b.docx" becomes the single
        // query value "file%3A%2F%2F%2Fsdcard%2Fa%20b.docx". On failure the raw path is returned
        // unencoded.
        return try {
            // append file protocol
            val path = "file://$filePath"
            Uri.encode(path, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            filePath
        }
    }

    /**
     * Loads the URL only when it points into the app's bundled assets, and reports whether it did.
     * Any other URL is left unloaded.
     */
    private fun loadAssetUrl(url: String): Boolean {
        if (url.startsWith("file:///android_asset")) {
            // For static resource file
            webView.loadUrl(url)
            return true
        }

        return false
    }

    /**
     * Looks up the container from the current content view, so a layout holding R.id.ad_container
     * must already be set, or the non-null FrameLayout assignment fails.
     */
    fun showBannerAd() {
        val adContainer: FrameLayout = findViewById(R.id.ad_container)
        AdHelper.getInstance(this).showBannerAd(this, com.garnelia.pdfviewer.common.R.string.office_view_banner, adContainer)
    }

    /**
     * Must run on the main thread because it touches the WebView. onCreate's background branch
     * switches to Dispatchers.Main before calling it.
     */
    private fun openFile(path: String) {
        val file = File(path)
        FileUtils.checkFile(file)
        val name = file.name
        showFileName(name)
        val viewerType = getViewerType(path)
        when (viewerType) {
            1 -> {
                // Office 文档，@see src/main/assets/docviewer/*
                val url = "file:///android_asset/docviewer/index.html?file=" + encodeFilePath(path)
                loadAssetUrl(url)
            }

            0 -> {
                // Plain text, @see src/main/assets/textviewer/*
                showTextFile(path)
            }

            3 -> {
                // For svg, rendered as a static image without running embedded scripts
                val url = "file://$path"
                // This setting stays on the WebView, so any later page loaded in this activity
                // also runs without JavaScript.
                webView.settings.javaScriptEnabled = false
                webView.loadUrl(url)
            }

            else -> showTextFile(path)
        }
    }

    /**
     * Reads the whole file line by line on an IO coroutine, then switches to Main to load the text
     * page and pass the content in. readLine strips each line break and a '\n' is appended, so
     * "a\r\nb" becomes "a\nb\n".
     */
    private fun showTextFile(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // Stays empty if reading throws or runs out of memory, and also for an empty file. All
            // three cases end in the failure toast below.
            var text = ""
            try {
                val stringBuilder = StringBuilder()
                val file = File(path)
                val reader = BufferedReader(FileReader(file))
                try {
                    var line: String?
                    while (true) {
                        line = reader.readLine()
                        if (line == null) {
                            break
                        }
                        stringBuilder.append(line).append('\n')
                    }
                } finally {
                    reader.close()
                }
                text = stringBuilder.toString()
            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                if (!TextUtils.isEmpty(text)) {
                    loadAssetUrl("file:///android_asset/textviewer/index.html?file=" + encodeFilePath(path))
                    // The same text reaches the page in two ways: through the bridge's getText
                    // under the name "Android", and as the argument to showFile.
                    webView.addJavascriptInterface(TextBridge(this@DocViewer, text), "Android")
                    try {
                        // Quote the text as a JS string literal so quotes and line breaks stay data
                        webView.loadUrl("javascript:showFile(${JSONObject.quote(text)})")
                    } catch (error: OutOfMemoryError) {
                        error.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@DocViewer, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var filePath = ""

        // The banner is requested on every launch, before the intent is inspected.
        showBannerAd()

        // A VIEW intent carries the document's URI in its data. Any other launch passes a plain
        // filesystem path in the "url" extra.
        if (intent.action == Intent.ACTION_VIEW) {
            // Show full ad before opening the document file, @see [open_document_full_ad] in strings.
            val uri = intent.data
            if (uri != null) {
                AdHelper.getInstance(this).showFullAd(this, com.garnelia.pdfviewer.common.R.string.open_document_full_ad)

                // Resolving the URI may copy data into the cache, so it runs on IO, and only
                // openFile is posted back to Main.
                GlobalScope.launch(Dispatchers.IO) {
                    val realPath = UriPathConverter.getRealPathFromUri(this@DocViewer, uri)

                    // When the URI cannot be mapped to a real path, its content is copied into a
                    // cache file and that copy is opened instead.
                    if (TextUtils.isEmpty(realPath)) {
                        val tmpFile = UriPathConverter.createTempFileToCache(this@DocViewer, uri)
                        if (tmpFile != null) {
                            filePath = tmpFile
                            withContext(Dispatchers.Main) {
                                if (!TextUtils.isEmpty(filePath)) {
                                    openFile(filePath)
                                } else {
                                    Toast.makeText(this@DocViewer, com.garnelia.pdfviewer.common.R.string.file_open_failed, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else {
                        filePath = realPath!!
                        withContext(Dispatchers.Main) {
                            openFile(filePath)
                        }
                    }
                }
            }
        } else {
            // This branch opens the path directly on the main thread, without the full-screen ad.
            val path = intent.getStringExtra("url")
            if (path != null) {
                filePath = path
                openFile(filePath)
            }
        }
    }

    class TextBridge(c: Context, private val text: String) {
        @JavascriptInterface
        fun getText(): String {
            return text
        }
    }
}

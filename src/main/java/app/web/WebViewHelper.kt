package app.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Reads a Markdown document from a file or a web address, turns it into HTML, and shows that HTML
 * in a WebView.
 */
object WebViewHelper {

    /**
     * Reads the text at url on a background thread and hands its HTML to callback on that thread.
     * A read that fails gives an empty page.
     */
    fun loadUrl(url: URL, callback: (String) -> Unit) {
        thread {
            val text = try {
                url.openStream().use { it.readBytes().toString(Charsets.UTF_8) }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            callback(toHtml(text))
        }
    }

    /**
     * Reads file on a background thread and hands its HTML to callback on that thread. A read that
     * fails gives an empty page.
     */
    fun loadFile(file: File, callback: (String) -> Unit) {
        thread {
            val text = try {
                file.readText()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            callback(toHtml(text))
        }
    }

    /**
     * Markdown to an HTML fragment.
     */
    fun toHtml(markdown: String): String {
        val document = Parser.builder().build().parse(markdown)
        return HtmlRenderer.builder().build().render(document)
    }

    /**
     * A WebView showing html. For Markdown the fragment is wrapped in a page whose text wraps to the
     * screen width, in light or dark colours.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(
        context: Context,
        html: String,
        isForMarkdown: Boolean,
        isDarkTheme: Boolean,
    ): WebView {
        val webView = WebView(context)
        val page = if (isForMarkdown) {
            val background = if (isDarkTheme) "#121212" else "#FFFFFF"
            val text = if (isDarkTheme) "#E0E0E0" else "#212121"
            val link = if (isDarkTheme) "#8AB4F8" else "#1A73E8"
            "<html><head><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{background:$background;color:$text;padding:12px;" +
                "font-family:sans-serif;line-height:1.5;word-wrap:break-word;}" +
                "a{color:$link;}img{max-width:100%;}" +
                "pre,code{white-space:pre-wrap;background:rgba(127,127,127,0.15);}</style>" +
                "</head><body>$html</body></html>"
        } else {
            html
        }
        webView.setBackgroundColor(if (isDarkTheme) Color.parseColor("#121212") else Color.WHITE)
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
        return webView
    }
}

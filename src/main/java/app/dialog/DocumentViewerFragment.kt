/*
 * Shows a document inside a WebView, after first requesting a full-screen ad. The "path" argument
 * is either fetched as an https URL or loaded as a local file through WebViewHelper, which passes
 * HTML back to showWebView. For a local file, the file is also converted to a DocumentBean on the
 * IO scheduler and stored as a recent item. showWebView switches to the main thread, builds a
 * markdown-mode WebView themed by the system dark mode, and adds it to the binding's container, so
 * binding must be inflated in onCreateView first.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.docs.ext.ThemeManager
import app.docs.ext.addRecent
import app.docs.ext.toDocumentBean2
import io.reactivex.schedulers.Schedulers as RxSchedulers
import app.ui.binding.FragmentMarkdownBinding
import app.ui.fragment.BaseFragment
import app.web.WebViewHelper
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.helpers.AdHelper
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentViewerFragment : BaseFragment() {

    private lateinit var binding: FragmentMarkdownBinding

    private fun saveDocument(it: DocumentBean) {
        addRecent(it)
    }

    private fun showWebView(html: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // The HTML callback can arrive after the fragment is detached or its view is
            // destroyed, and returning here keeps requireContext from throwing and avoids touching
            // an outdated binding.
            if (!isAdded || view == null) return@launch
            dismissProgress()
            val webView = WebViewHelper.createWebView(
                requireContext(),
                html,
                isForMarkdown = true,
                isDarkTheme = ThemeManager.isSystemDarkMode(requireContext())
            )
            // A value of -1 for both sizes is MATCH_PARENT, so the WebView fills the container.
            binding.markdown.addView(webView, FrameLayout.LayoutParams(-1, -1))
            dismissLoading()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarkdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdHelper.getInstance(requireContext()).showFullAd(requireActivity(), com.garnelia.pdfviewer.common.R.string.file_view_full_ad)
        val path = arguments?.getString("path")
        if (!path.isNullOrEmpty()) {
            // Only strings starting with "https" are treated as URLs, and any other non-empty
            // string goes to the file branch.
            if (path.startsWith("https")) {
                WebViewHelper.loadUrl(URL(path)) { this.showWebView(it) }
            } else {
                try {
                    // take(1L) keeps only the first emitted bean, so each opening saves at most
                    // one recent entry.
                    toDocumentBean2(File(path)).take(1L).subscribeOn(RxSchedulers.io())
                        .subscribe({ saveDocument(it) }, { it.printStackTrace() })

                    WebViewHelper.loadFile(File(path)) { this.showWebView(it) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

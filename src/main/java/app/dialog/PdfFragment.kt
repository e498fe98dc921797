/*
 * Hosts a PDF view inside a view-binding layout, resetting it and configuring it from the fragment
 * arguments once the view exists. The binding getter throws until onCreateView has assigned the
 * backing field, and the view cache is emptied on view destruction.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentPdfBinding

class PdfFragment : Fragment() {

    private var _binding: FragmentPdfBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The return null exits findCachedView itself, so a missing view or id is never stored
            // and is looked up again on the next call.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = arguments?.getString("path")
        binding.pdfView.closePdf();
        binding.pdfView.setScrollOrientation(0);
        binding.pdfView.setPassword(uri)
    }
}

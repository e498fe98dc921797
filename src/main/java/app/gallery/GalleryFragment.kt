/*
 * Puts the text from a GalleryViewModel into a TextView. The fragment inflates its binding,
 * observes the view model's text against the view lifecycle and writes each value through
 * bindText. It releases the binding when the view is destroyed.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.GalleryBinding

class GalleryFragment : Fragment() {
    private  var _binding:GalleryBinding?=null
    /**
     * Non-null access that is valid only between onCreateView and onDestroyView, while _binding is
     * set.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val galleryViewModel =
            ViewModelProvider(this).get(GalleryViewModel::class.java)
        _binding = GalleryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val textView: TextView = binding.textGallery
        galleryViewModel.text.observe(viewLifecycleOwner) { text: String ->
            bindText(
                textView, text
            )
        }
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment holding a destroyed view hierarchy.
        _binding = null
    }

    private fun bindText(textView: TextView, text: String) {
        textView.text = text
    }
}

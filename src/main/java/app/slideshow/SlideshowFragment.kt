/*
 * Binds the text from a SlideshowViewModel to a TextView in the fragment's layout. It gets the
 * view model for this fragment, inflates the binding and observes the text for as long as the view
 * lifecycle lasts. Each value passes through bindText. The binding is cleared in onDestroyView.
 */
package app.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentSlideshowBinding

class SlideshowFragment : Fragment() {
    private var _binding : FragmentSlideshowBinding? = null
    /**
     * Reading this outside the span between onCreateView and onDestroyView throws, because
     * _binding is null there.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val slideshowViewModel =ViewModelProvider(this).get(SlideshowViewModel::class.java)
        _binding = FragmentSlideshowBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val textView: TextView = binding.textSlideshow
        // The observer is passed as a normal argument rather than a trailing lambda, and it
        // behaves the same way.
        slideshowViewModel.text.observe(viewLifecycleOwner,  { text: String ->
            bindText(
                textView,
                text
            )
        })
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not keep the old view after it is destroyed.
        _binding = null
    }

    private fun bindText(textView: TextView, text: String) {
        textView.text = text
    }
}

/*
 * Displays one image described by a serialized ImageBean, picking a renderer by the path's
 * extension once the view is created. A PDF page is rendered to a bitmap on an IO coroutine and
 * posted back on the main thread, GIFs go to a GIF view through an input source, and anything else
 * is loaded by Glide. The rendered bitmap is kept in a field, exposed read-only, and recycled when
 * the view is destroyed.
 */
package app.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.docs.ext.getScreenHeight
import app.docs.ext.getScreenWidth
import app.ui.binding.FragmentPhotoBinding
import com.bumptech.glide.Glide
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.bean.ImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import pdfcore.DocumentMetadataReader
import pl.droidsonroids.gif.InputSource
import app.docs.ext.isLandscape

class PhotoFragment : Fragment() {

    private var _binding: FragmentPhotoBinding? = null
    private val binding get() = _binding!!
    private var imageBean: ImageBean? = null
    private var bitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoBinding.inflate(inflater, container, false)
        // The cast is non-null, so a missing or differently typed "data" argument throws here
        // rather than leaving imageBean null.
        imageBean = requireArguments().getSerializable("data") as ImageBean
        return binding.root
    }

    override fun onDestroyView() {
        // The isRecycled check avoids recycling the same bitmap twice, and the bitmap is only set
        // by the PDF branch.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (imageBean != null) {
            // The extension tests are case-sensitive, so a path ending in ".PDF" or ".GIF" falls
            // through to Glide.
            if (imageBean!!.path.endsWith(".pdf")) {
                loadPdfImage()
            } else if (imageBean!!.path.endsWith(".gif")) {
                loadGif(imageBean!!.path)
            } else {
                loadImage()
            }
        }
    }

    /**
     * Stays null for GIF and Glide loads, and for PDFs until the background render has finished.
     */
    val bitmapValue: Bitmap?
        get() = bitmap

    private fun loadGif(path: String) {
        // Uri-style paths go through the content resolver, plain paths are read as files
        val gifDrawable = if (path.startsWith("content://") || path.startsWith("file://")) {
            val uri = Uri.parse(path)
            InputSource.UriSource(requireContext().contentResolver, uri)
        } else InputSource.FileSource(path)

        // The GIF container and view are shown and the plain image view hidden, so only one
        // renderer is visible.
        binding.gifViewFrame.visibility = View.VISIBLE
        binding.imageView.visibility = View.GONE
        binding.gifView.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            binding.gifView.setInputSource(gifDrawable)
        }
    }

    private fun loadImage() {
        val imagePath = imageBean?.path
        if (imagePath != null) {
            Glide.with(requireContext())
                .load(imagePath)
                .placeholder(R.drawable.place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageView)
        }
    }

    private fun loadPdfImage() {
        val bean = imageBean
        if (bean != null) {
            // Orientation and screen size are read here on the main thread, before the IO
            // coroutine starts, and captured as plain values.
            val activity = requireActivity()
            val landscape = isLandscape(activity)
            val screenHeight = activity.getScreenHeight()
            val screenWidth = activity.getScreenWidth()
            GlobalScope.launch(Dispatchers.IO) {
                val documentMetadataReader = DocumentMetadataReader(bean.path)
                // In landscape the page is scaled to the screen height, in portrait to the screen
                // width, so the page fits along the screen's constraining side.
                bitmap = if (landscape) {
                    documentMetadataReader.renderPageByHeight(
                        bean.pos, screenHeight
                    )
                } else {
                    documentMetadataReader.renderPageByWidth(
                        bean.pos, screenWidth
                    )
                }
                withContext(Dispatchers.Main) {
                    // Uses the nullable backing field with safe calls instead of the throwing
                    // binding getter.
                    _binding?.imageView?.setImageBitmap(bitmap)
                }
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The lambda's return null skips storing, so only views actually found are cached.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }
}

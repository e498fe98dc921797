/*
 * Shows the result screen for a PDF whose path comes from the fragment arguments. It checks that
 * the file exists and shows a full-screen ad. It then reads the first page size on an IO coroutine
 * and switches to the main thread to size and load a cover and fill in the name, path and size
 * labels. A missing file, an unusable page ratio or any read error shows a toast and finishes the
 * activity. A native ad is requested unless the user is VIP, and the view and share buttons open
 * or share the same path.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ads.codes.NativeAdMapper
import app.ui.fragment.BaseFragment
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.showLarge
import com.garnelia.pdfviewer.glide.GlideApp
import com.garnelia.pdfviewer.glide.PdfCover
import app.ui.binding.FragmentPdfresultBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import pdfcore.DocumentMetadataReader
import app.ext.ByteFormatter.dpToPx
import app.ext.ByteFormatter.formatSize
import app.ext.openFile
import app.ext.shareFile

class PDFResultFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentPdfresultBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!
    private var path: String? = null
    private var page: Int = 0
    private var nativeAd: NativeAdMapper? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfresultBinding.inflate(inflater, container, false)
        val view = requireBinding.root


        // Both buttons share this fragment as listener, and onClick tells them apart by view id.
        requireBinding.view.setOnClickListener(this)
        requireBinding.share
            .setOnClickListener(this)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        path = arguments?.getString("path")
        // The elvis covers a missing arguments bundle; a bundle without "page" already yields the
        // default 0.
        page = arguments?.getInt("page", 0) ?: 0
        // With no path nothing is loaded, but the native ad below is still requested.
        if (path != null) {
            val file = File(path!!)
            if (!file.exists()) {
                Toast.makeText(
                    requireContext(),
                    com.garnelia.pdfviewer.converter.R.string.error_path_not_found,
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().finish()
            } else {
                val adHelper = AdHelper.getInstance(requireContext())
                adHelper.showFullAd(requireActivity(), com.garnelia.pdfviewer.common.R.string.pdf_result_full_ad, true)

                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val reader = DocumentMetadataReader(path!!)
                        // The finally closes the reader even when getPageSize throws, and that
                        // exception then reaches the outer catch.
                        val pdfPage = try {
                            reader.getPageSize(0)
                        } finally {
                            reader.close()
                        }
                        // Multiplying by 1f forces float division, so a 595 wide by 842 high page
                        // gives about 1.415 instead of integer 1. A 0 by 0 page gives NaN and a
                        // zero-height page gives 0, and both are rejected just below.
                        val ratio = 1f * pdfPage.height / pdfPage.width
                        if (ratio.isNaN() || ratio == 0f) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(), com.garnelia.pdfviewer.converter.R.string.error_occurred, Toast.LENGTH_SHORT
                                ).show()
                            }
                            requireActivity().finish()
                        } else {
                            // Cover is 120dp wide, height follows the first page's aspect ratio
                            val width = dpToPx(requireContext(), 120f)
                            // For example, 120dp is 360px at density 3, and with a ratio of 1.415
                            // the height is round(509.4) = 509.
                            val height = Math.round(width * ratio)
                            // Layout params and text views are changed only on the main thread,
                            // after the IO work.
                            withContext(Dispatchers.Main) {
                                val params = requireBinding.coverContainer.layoutParams
                                params.width = width
                                params.height = height
                                requireBinding.coverContainer.layoutParams = params
                                GlideApp.with(requireContext()).load(PdfCover(path!!, null, 0))
                                    .placeholder(com.garnelia.pdfviewer.R.drawable.place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(
                                        requireBinding.cover
                                    )
                                requireBinding.name.text = File(path!!).name
                                requireBinding.path.text = path
                                requireBinding.fileSize.text = formatSize(File(path!!).length())
                            }
                        }
                    } catch (e: Exception) {
                        // Also catches the exception that requireContext or requireActivity throw
                        // if the fragment was detached during the read. The handler uses the
                        // nullable context and activity so that it does not throw again.
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            context?.let {
                                Toast.makeText(
                                    it, com.garnelia.pdfviewer.converter.R.string.error_occurred, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        activity?.finish()
                    }
                }
            }
        }
        loadNativeAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases whichever native ad is held when the view goes away.
        nativeAd?.handleClick()
    }

    private fun loadNativeAd() {
        if (MainApplication.getInstance().isVip()) {
            requireBinding.nativeAdCard.visibility = View.GONE
        } else {
            requireBinding.nativeAdCard.visibility = View.VISIBLE
            val adHelper = AdHelper.getInstance(requireContext())
            adHelper.getNativeAd(com.garnelia.pdfviewer.common.R.string.pdf_result_native_ad) { nativeAd ->
                this.nativeAd?.handleClick()
                this.nativeAd = nativeAd
                // The ad is stored before this check, so onDestroyView can still reach it even
                // when the activity is already gone.
                if (activity == null) return@getNativeAd
                requireBinding.adContainer.shimmerLayout.stopShimmer()
                showLarge(nativeAd, requireBinding.adContainer.root)
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == com.garnelia.pdfviewer.R.id.view) {
            path?.let {
                requireContext().openFile(it)
                if (activity == null) return
                // The file is opened first, and the screen is finished only if the fragment is
                // still attached.
                requireActivity().finish()
            }
        } else if (v.id == com.garnelia.pdfviewer.R.id.share) {
            path?.let {
                if (activity == null) return
                requireActivity().shareFile(it)
            }
        }
    }
}

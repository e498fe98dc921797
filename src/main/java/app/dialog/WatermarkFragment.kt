/*
 * Lets the user place a text or drawn watermark on one rendered PDF page and writes a new
 * watermarked PDF. onViewCreated reads the file path and page index from the arguments, wires the
 * buttons and renders that page once layout has given the image a width. The add button first
 * opens a dialog that builds the Watermark. It then places a movable sticker over the page,
 * holding either the text drawn as a bitmap or the signature pad drawing. The save button turns
 * the sticker's pixel position into page fractions, has PdfWatermarker write the file on an IO
 * coroutine and opens the result in ContainerActivity.
 */
package app.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.prefs.AppSettings
import app.prefs.PdfWatermarker
import app.ui.binding.AddWatermarkBinding
import app.ui.binding.DialogWatermarkBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.garnelia.pdfviewer.ContainerActivity
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.bean.Watermark
import com.github.gcacace.signaturepad.views.SignaturePad
import com.garnelia.pdfviewer.widget.StickerImageView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.flag.FlagView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.itextpdf.text.Font
import imageutils.toRgbColor
import pdfcore.DocumentMetadataReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatermarkFragment: Fragment() {
    /**
     * Inflated in onCreateView; every handler reads views through it, so none may run before the
     * view exists.
     */
    private lateinit var binding: AddWatermarkBinding

    /**
     * Bitmap on the placed sticker; null means nothing is placed, and save then does nothing. It
     * is set together with stickerView, so a non-null value means stickerView is initialised.
     */
    private var signatureBitmap: Bitmap? = null

    /**
     * Null until the dialog's OK builds it; while null, the add button opens the dialog instead of
     * placing a sticker.
     */
    private var watermark: Watermark? = null

    /**
     * Chosen in the dialog: true places the pad drawing and saves through addWatermarkToPdf, false
     * places the text bitmap and saves through createWatermarkedPdf.
     */
    private var insertImage = false

    /**
     * Page index from the arguments; rendered as is, but passed to PdfWatermarker as page + 1.
     */
    private var page = 0

    private lateinit var stickerView: StickerImageView

    private var path = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddWatermarkBinding .inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a colour picker with a bubble flag always shown over the selector, alpha and
     * brightness sliders, and a cancel button that only dismisses it.
     */
    fun showColorPickerDialog() {
        val flagView: FlagView = BubbleFlag(requireContext())
        flagView.flagMode = FlagMode.ALWAYS

        val builder = ColorPickerDialog.Builder(requireContext())
            .setTitle("ColorPicker Dialog")
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(getString(R.string.ok),
                object : ColorEnvelopeListener {
                    override fun onColorSelected(
                        envelope: ColorEnvelope?,
                        fromUser: Boolean
                    ) {
                        val action = {}
                    }
                },
            )
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12)

        builder.colorPickerView.setFlagView(flagView)
        builder.show()
    }

    /**
     * x and y are page fractions from the left and from the bottom. The context is taken before
     * launching, so the main-thread step that runs after the file is written needs no
     * requireContext call.
     */
    fun addWatermark(data: Watermark, x: Float, y: Float) {
        val ctx = requireContext()
        GlobalScope.launch (Dispatchers.IO) {
            val file = PdfWatermarker.getInstance().createWatermarkedPdf(path, page + 1, data, x, y)
            withContext(Dispatchers.Main) { ContainerActivity.openPdfResult(ctx, file.absolutePath) }
        }
    }

    fun bindClickListeners() {
        binding.saveWatermark.setOnClickListener {
            // The watermark!! calls below hold because a bitmap is only placed after the dialog
            // has set watermark.
            if (signatureBitmap == null) return@setOnClickListener
            val x = stickerView.watermarkPoint.x
            val y = stickerView.watermarkPoint.y
            // The point is in the page image's pixels from its top left; the PDF counts fractions
            // of the page from its bottom left.
            val width = binding.container.width.toFloat()
            val height = binding.container.height.toFloat()
            // Example: in a 1000 by 1400 container, a point at (500, 350) gives x 0.5 and y 1 -
            // 0.25 = 0.75.
            if (!insertImage) return@setOnClickListener addWatermark(watermark!!, x / width, 1 - y / height)
            // The image path treats the point as the sticker's centre, giving its size as page
            // fractions and moving the corner half a bitmap left and down. A 200 by 100 bitmap at
            // (500, 350) gives width 0.2, left 0.4 and bottom 1 - 400/1400 ≈ 0.714.
            val bitmapWidth = stickerView.bitmapWidth
            val bitmapHeight = stickerView.bitmapHeight
            val ctx = requireContext()
            GlobalScope.launch(Dispatchers.IO) {
                val out = PdfWatermarker.getInstance().addWatermarkToPdf(signatureBitmap!!, path, page + 1,
                    bitmapWidth / width.toDouble(), bitmapHeight / height.toDouble(), (x - bitmapWidth / 2) / width.toDouble(),
                    1 - (y + bitmapHeight / 2) / height.toDouble(), stickerView.watermarkRotation, watermark!!)
                withContext(Dispatchers.Main) { ContainerActivity.openPdfResult(ctx, out) }
            }
        }
        binding.addWatermark.setOnClickListener {
            // Acts only while the page image is INVISIBLE. The placement below makes it VISIBLE,
            // so later taps return here, even after the sticker is removed.
            if (binding.image.visibility != View.INVISIBLE) return@setOnClickListener
            // The watermark is asked for first; the dialog's OK taps here again to place it.
            val data = watermark ?: return@setOnClickListener showWatermarkDialog()
            binding.image.visibility = View.VISIBLE
            binding.signaturePad.visibility = View.GONE
            // The image option places the drawing on the pad instead of the text.
            val signatureBitmap = if (insertImage) binding.signaturePad.signatureBitmap
                else PdfWatermarker.getInstance().createWatermarkBitmap(requireContext(), data)

            val sticker = StickerImageView(requireContext())
            // 1 removes the sticker, 2 puts it back into edit mode
            sticker.setOnStickerListener { _, motion, view ->
                when (motion) {
                    1 -> {
                        binding.container.removeView(view)
                        // With the bitmap cleared, save does nothing until another sticker is
                        // placed.
                        this@WatermarkFragment.signatureBitmap = null
                    }

                    2 -> {
                        view.setStickEditMode(true)
                    }
                }
            }
            // The bitmap field and stickerView are set together here, which the save handler
            // relies on.
            this.signatureBitmap = signatureBitmap
            sticker.setCenterBitmap(signatureBitmap)
            sticker.setStickEditMode(true)
            this.stickerView = sticker
            binding.container.addView(
                sticker,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun showWatermarkDialog() {
        val dialog = DialogWatermarkBinding.inflate(layoutInflater)
        // The spinner lists every iText font family; on OK the selection is cast back to
        // Font.FontFamily.
        dialog.watermarkFontFamily.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, Font.FontFamily.values())
        dialog.colorPickerView.setInitialColor(AppSettings.watermarkColor)
        MaterialDialog(requireContext()).title(R.string.add_watermark).customView(view = dialog.root)
            .negativeButton(R.string.cancel).positiveButton(R.string.ok) {
                // When the size field is empty or not a number, the default size from the string
                // resource is used.
                val size = dialog.watermarkFontSize.text.toString().toFloatOrNull() ?: getString(com.garnelia.pdfviewer.converter.R.string.font_size_value_def).toFloat()
                val style = PdfWatermarker.getInstance().getFontStyle(dialog.watermarkStyle.selectedItem as String)
                watermark = Watermark(dialog.watermarkEdittext.text.toString(), 0f, dialog.colorPickerView.color.toRgbColor(),
                    size, dialog.watermarkFontFamily.selectedItem as Font.FontFamily, style, 0f, 0f)
                // The all-pages choice travels on the Watermark to PdfWatermarker.
                watermark!!.isRepeatAllPages = dialog.cbAllPage.isChecked
                insertImage = dialog.cbInsertImage.isChecked
                // Re-enters the add handler, which now finds watermark set and places the sticker.
                binding.addWatermark.performClick()
            }.show()
    }

    /**
     * Calling this replaces the add button's listener from bindClickListeners, since a view holds
     * one click listener.
     */
    fun setupStickerControls() {
        val sticker = StickerImageView(requireContext())
        sticker.setOnStickerListener { _, motion, view ->
            when (motion) {
                1 -> {
                    binding.container.removeView(view)
                }

                2 -> {
                    view.setStickEditMode(true)
                }
            }
        }
        binding.addWatermark.setOnClickListener {
            if (binding.image.visibility != View.GONE) return@setOnClickListener
            val signatureBitmap = binding.signaturePad.signatureBitmap
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `!!` calls throw if arguments are missing or path is absent; getInt falls back to 0
        // when page is missing.
        path = arguments?.getString("path")!!
        page = arguments?.getInt("page", 0)!!

        Log.d("mupdf", "path=$path:$page")

        binding.signaturePad.setOnSignedListener(object :
            SignaturePad.OnSignedListener {
                override fun onStartSigning() {
                }
                override fun onSigned() {

                }

                override fun onClear() {

                }
            })
        bindClickListeners()

        requireActivity().window
            .decorView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first, since global layout fires on every layout pass, so the page
                    // is rendered only once.
                    requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    GlobalScope.launch(Dispatchers.IO) {
                        val reader = DocumentMetadataReader(path)

                        // Runs after layout because binding.image.width is known only then;
                        // pageHeight gives the height that matches rendering at that width.
                        val bitmap = reader.renderPage(page, binding.image.width)
                        val pageHeight = reader.pageHeight(binding.image.width)
                        withContext(Dispatchers.Main) {
                            // The container takes the rendered page's size, so the width and
                            // height that save divides by match the page image.
                            val params = binding.container.layoutParams
                            params.height = pageHeight
                            params.width = binding.image.width
                            binding.container.layoutParams = params
                            binding.image.setImageBitmap(bitmap)
                        }

                    }
                }
            })
    }

    companion object {


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

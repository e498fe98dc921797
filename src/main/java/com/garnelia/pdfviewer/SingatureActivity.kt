/*
 * Lets the user draw a signature on a landscape screen, choose pen colour and stroke width, and
 * return the drawn bitmap to the caller. onCreate inflates the binding and then calls init, which
 * wires the listeners and restores the stored colour and width from AppSettings. Colour goes
 * through either a full colour picker dialog or a three-colour popup, depending on RatingManager's
 * isEnabled flag. Width goes through a three-size popup. On save, the bitmap is put in the
 * PdfWatermarker singleton, written to storage on a background coroutine, and the activity
 * finishes with a result code.
 */
package com.garnelia.pdfviewer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import app.ads4.FileStorage
import app.ads4.RatingManager
import app.dialog.ColorPickerDialog
import app.ext.ByteFormatter
import app.prefs.AppSettings
import app.prefs.PdfWatermarker
import app.docs.ext.getTintedDrawable
import app.docs.ext.getTintedDrawableByColorId
import app.ui.binding.ActivitySignatureBinding
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.github.gcacace.signaturepad.views.SignaturePad
import com.garnelia.pdfviewer.signaturepad.views.setMinMaxWidth
import com.garnelia.pdfviewer.signaturepad.views.signatureBitmapHalf
import com.garnelia.pdfviewer.widget.StickerImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SingatureActivity : BaseActivity(), SignaturePad.OnSignedListener, View.OnClickListener {
    /**
     * Assigned in onCreate before init runs; every other method reads views through it, so none of
     * them may run before onCreate.
     */
    lateinit var binding : ActivitySignatureBinding

    private var signatureBitmap: Bitmap? = null
    private var brushSize = 0

    private var stickerView: StickerImageView? = null
    private var filePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is fixed to landscape so the pad always has the wide drawing area.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ActivitySignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.create_signature)

        // Must come after setContentView, because init reads binding and the action bar set up
        // above.
        init()
    }

    fun init() {
        binding.run {
            // The activity is the shared listener for clear and save, and onClick tells them apart
            // by view id.
            signaturePad.setOnSignedListener(this@SingatureActivity)
            clearButton.setOnClickListener(this@SingatureActivity)
            saveButton.setOnClickListener(this@SingatureActivity)

            signatureColor.setOnClickListener { view ->
                showColorPicker(view)
            }
            signSize.setOnClickListener { view ->
                onBrushSizeClick(view)
            }

            // Gives the home arrow a black tint in place of the theme's default indicator.
            var drawable = getTintedDrawableByColorId(
                resources,
                R.drawable.ic_arrow_left_vector,
                R.color.black
            )
            supportActionBar?.setHomeAsUpIndicator(drawable)

            // Tints the colour button with the stored colour so the icon matches the pen from the
            // first frame.
            drawable =
                getTintedDrawable(resources, R.drawable.brush_color, AppSettings.signatureColor)
            signatureColor.setImageDrawable(drawable)
            signaturePad.setPenColor(AppSettings.signatureColor)
            // Restores the stored stroke width and size icon, in the same way as the size popup
            // handlers.
            applyBrushSize()
        }
    }

    private fun showColorPicker(view: View) {
        // When enabled, any colour can be picked through the dialog; otherwise only the popup's
        // black, blue and red are offered.
        if (RatingManager.getInstance(this).isEnabled) {
            ColorPickerDialog(
                this,
                AppSettings.signatureColor,
                true,
                true,
                Color.BLACK
            ) { ok: Boolean, color: Int ->
                if (ok) {
                    val drawable =
                        getTintedDrawable(resources, R.drawable.brush_color, color)
                    binding.signatureColor.setImageDrawable(drawable)
                    binding.signaturePad.setPenColor(color)
                    AppSettings.signatureColor= color
                }
            }
        } else {
            showBrushColorPopup()
        }
    }

    /**
     * The pad's signing callbacks do nothing; its state is only read when save is tapped.
     */
    override fun onStartSigning() {
    }

    override fun onSigned() {}
    override fun onClear() {
    }

    /**
     * Builds a popup with three tinted colour buttons and shows it over the colour button, shifted
     * upward by the button's height plus 40dp. Each button applies its colour and dismisses the
     * popup.
     */
    fun showBrushColorPopup() {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.brush_color_list, null)
        val blackBtn = popupView.findViewById<AppCompatImageView>(R.id.brush_black)
        val blueBtn = popupView.findViewById<AppCompatImageView>(R.id.brush_blue)
        val redBtn = popupView.findViewById<AppCompatImageView>(R.id.brush_red)

        // Each drawable is used twice: as the popup button image and, once chosen, as the toolbar
        // colour icon.
        val black = getTintedDrawableByColorId(resources, R.drawable.brush_color, R.color.black)
        val blue = getTintedDrawableByColorId(resources, R.drawable.brush_color, R.color.blue)
        val red = getTintedDrawableByColorId(resources, R.drawable.brush_color, R.color.red)

        blackBtn.setImageDrawable(black)
        blueBtn.setImageDrawable(blue)
        redBtn.setImageDrawable(red)

        // Tạo PopupWindow
        val popupWindow: PopupWindow = ByteFormatter.createPopupWindow(
            this,
            popupView,
            resources.getDimensionPixelSize(R.dimen.pop_window_width)
        )

        // Thiết lập sự kiện click cho các nút trong popup
        blackBtn.setOnClickListener { view: View ->
            onBlackColorClick(black, popupWindow, view)
        }
        blueBtn.setOnClickListener { view: View ->
            onBlueColorClick(blue, popupWindow, view)
        }
        redBtn.setOnClickListener { view: View ->
            onRedColorClick(red, popupWindow, view)
        }

        // Hiển thị popup bên trên signatureColor
        popupWindow.showAsDropDown(
            binding.signatureColor,
            0,
            -binding.signatureColor.height - ByteFormatter.dpToPx(this, 40f),
            Gravity.CENTER
        )
    }

    /**
     * The coroutine runs on GlobalScope, so the write is not cancelled when the activity finishes
     * right after. The name is the current millisecond time as a decimal string, so two saves
     * within the same millisecond get the same name.
     */
    private fun saveSignatureToFile(signature: Bitmap) {
        GlobalScope.launch(Dispatchers.IO) {
            FileStorage.saveSignatureBitmap(signature, System.currentTimeMillis().toString())
        }
    }

    /**
     * Only the clear and save ids are handled; any other view reaching this listener is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.clear) {
            binding.signaturePad.clear()
        } else if (v.id == R.id.save) {
            // A null bitmap ends the screen as cancelled, so the caller receives no signature.
            val signature = binding.signaturePad.signatureBitmapHalf
            if (signature == null) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                val intent = Intent()
                // The intent carries only an empty bundle; the bitmap itself reaches the caller
                // through PdfWatermarker, not the result extras.
                intent.putExtras(Bundle())

                // Stored before finish so the caller handling RESULT_OK can already read it from
                // the singleton.
                PdfWatermarker.getInstance().signature = signature
                saveSignatureToFile(signature)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


    private fun captureSignature() {
        val signatureBitmap = binding.signaturePad.signatureBitmap
    }

    /**
     * The popup colour handlers set the pen from a colour resource but leave
     * AppSettings.signatureColor as it was, so a new launch shows the stored colour again.
     */
    private fun onBlueColorClick(blueDrawable: Drawable?, popupWindow: PopupWindow, view: View?) {
        binding.signatureColor.setImageDrawable(blueDrawable)
        binding.signaturePad.setPenColorRes(R.color.blue)
        popupWindow.dismiss()
    }

    private fun onRedColorClick(redDrawable: Drawable?, popupWindow: PopupWindow, view: View?) {
        binding.signatureColor.setImageDrawable(redDrawable)
        binding.signaturePad.setPenColorRes(R.color.red)
        popupWindow.dismiss()
    }

    private fun onBlackColorClick(blackDrawable: Drawable?, popupWindow: PopupWindow, view: View?) {
        binding.signatureColor.setImageDrawable(blackDrawable)
        binding.signaturePad.setPenColorRes(R.color.black)
        popupWindow.dismiss()
    }

    /**
     * Maps the stored width code to pad widths and icon: 0 is small, 1 is middle, 2 is big. Any
     * other value, for example 5, falls to the else branch and gets the middle values without
     * changing the stored code.
     */
    private fun applyBrushSize() {
        when (AppSettings.signatureWidth) {
            0 -> {
                binding.signaturePad.setMinMaxWidth(4f, 1f)
                binding.signSize.setImageResource(R.drawable.sign_size_small)
            }

            1 -> {
                binding.signaturePad.setMinMaxWidth(6f, 4f)
                binding.signSize.setImageResource(R.drawable.sign_size_middle)
            }

            2 -> {
                binding.signaturePad.setMinMaxWidth(8f, 6f)
                binding.signSize.setImageResource(R.drawable.sign_size_big)
            }

            else -> {
                binding.signaturePad.setMinMaxWidth(6f, 4f)
                binding.signSize.setImageResource(R.drawable.sign_size_middle)
            }
        }
    }

    private fun onBrushSizeClick(view: View) {
        showBrushSizePopup()
    }

    /**
     * Same layout and placement as the colour popup: shown over the size button, raised by its
     * height plus 40dp, and each choice dismisses it.
     */
    private fun showBrushSizePopup() {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.brush_size, null)

        val sizeSmall: ImageView = popupView.findViewById<AppCompatImageView>(R.id.brush_size_small)
        val sizeMiddle: ImageView = popupView.findViewById<AppCompatImageView>(R.id.brush_size_middle)
        val sizeBig: ImageView = popupView.findViewById<AppCompatImageView>(R.id.brush_size_big)

        val popupWindow: PopupWindow = ByteFormatter.createPopupWindow(
            this,
            popupView,
            resources.getDimensionPixelSize(R.dimen.pop_window_width)
        )

        sizeSmall.setOnClickListener { view: View ->
            onSizeSmallClick(popupWindow, view)
        }
        sizeMiddle.setOnClickListener { view: View ->
            onSizeMiddleClick(popupWindow, view)
        }
        sizeBig.setOnClickListener { view: View ->
            onSizeBigClick(popupWindow, view)
        }
        popupWindow.showAsDropDown(
            binding.signSize,
            0,
            -binding.signSize.height - ByteFormatter.dpToPx(this, 40f),
            Gravity.CENTER
        )
    }

    /**
     * Stores code 0 so that applyBrushSize on the next launch picks the matching small branch. The
     * middle and big handlers below store 1 and 2 in the same way.
     */
    private fun onSizeSmallClick(popupWindow: PopupWindow, view: View?) {
        binding.run {
            signSize.setImageResource(R.drawable.sign_size_small)
            signaturePad.setMinMaxWidth(4f, 1f)
        }
        AppSettings.signatureWidth = 0
        popupWindow.dismiss()
    }

    private fun onSizeMiddleClick(popupWindow: PopupWindow, view: View?) {
        binding.run {
            signSize.setImageResource(R.drawable.sign_size_middle)
            signaturePad.setMinMaxWidth(6f, 4f)
        }
        AppSettings.signatureWidth = 1
        popupWindow.dismiss()
    }

    private fun onSizeBigClick(popupWindow: PopupWindow, view: View?) {
        binding.run {
            signSize.setImageResource(R.drawable.sign_size_big)
            signaturePad.setMinMaxWidth(8f, 6f)
        }
        AppSettings.signatureWidth = 2
        popupWindow.dismiss()
    }

    /**
     * Going back through the home arrow finishes without calling setResult, so the caller receives
     * RESULT_CANCELED as with any unset result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}

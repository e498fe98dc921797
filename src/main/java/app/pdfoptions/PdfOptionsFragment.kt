/*
 * Lets the user pick images and adjust how they are turned into a PDF. The compression, border,
 * margin, page-number and password dialogs each write the user's choice into one shared
 * ConversionJob. onViewCreated creates the settings store and then calls loadSettings, which
 * builds a new ConversionJob seeded from the saved preferences; until then conversionJob is null
 * and every dialog's "?." call on it does nothing. configureConversion later copies the fragment's
 * collected state (image paths, page size, scale type, page-number style, quality, master
 * password) into the job. It can also swap the images for grayscale copies.
 */
package app.pdfoptions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.WhichButton
import com.garnelia.pdfviewer.converter.R
import com.garnelia.pdfviewer.converter.util.FileUtils
import com.zhihu.matisse.MimeType
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.config2.PageSizeDialog
import app.binding2.Image2PdfFragmentBinding as PdfOptionsBinding
import app.callback2.FileCallback as ConversionListener
import app.pdf.PdfPreferences as SettingsManager
import app.pdf.ImageScaleHelper
import app.pdf.CommonUtils
import conversion.ConversionJob
import app.picker.engine.PickerImageEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.Matisse

class PdfOptionsFragment : Fragment(), ConversionListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter fails
     * outside that window.
     */
    private var _binding: PdfOptionsBinding? = null
    var outputPath: String? = null
    var fileUtils: FileUtils? = null
    var prefs: PageSizeDialog? = null
    var selectedPath: String? = null
    var defaultSet = false
    /**
     * JPEG quality from 0 to 100, loaded from settings or last accepted by the compression dialog;
     * configureConversion writes it into the job, replacing any earlier setCompression value.
     */
    var defaultQuality = 0
    var conversionJob: ConversionJob? = null
    var dialogBuilder: DialogBuilder? = null
    /**
     * Id of the radio button last confirmed in the page-number dialog; 0 means nothing was
     * confirmed, so the dialog opens without a preselection.
     */
    private var pageNumStyleId = 0
    /**
     * One of three style keys, or null when no option has been chosen or the neutral button
     * cleared it.
     */
    private var pageNumStyle: String? = null
    private var settings: SettingsManager? = null

    private val imagePaths: ArrayList<String> = ArrayList()
    private val pendingPaths: MutableList<String> = ArrayList()
    private var defaultWidth = 50
    private var defaultHeight = 38
    private var defaultMarginTop = 50
    private var defaultMarginBottom = 38

    /**
     * Accepts only integers from 0 to 100 inclusive: "85" sets the job's compression to "85" and
     * defaultQuality to 85, while "150" or "abc" shows the invalid-entry snackbar and leaves the
     * dialog open.
     */
    fun showCompressionDialog() {

        val dialog = DialogBuilder(requireContext())
                .title(R.string.compression_image_edit)
                .positiveButton(android.R.string.ok)
                .negativeButton(android.R.string.cancel)
            .customView(R.layout.compress_image_dialog)
            .positiveButton(android.R.string.ok)

        // Overriding the positive button's listener stops the dialog from closing on its own, so
        // invalid input keeps it open and dismiss is called only on success.
        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener {
            val numberPicker = dialog.getCustomView().findViewById<EditText>(R.id.quality)!!
            val setAsDefault = dialog.getCustomView().findViewById<CheckBox>(R.id.cbSetDefault)!!
            try {

                // Empty or non-numeric text makes toInt throw NumberFormatException, which the
                // catch below turns into the same snackbar.
                val compression = numberPicker.text.toString().toInt()
                if (compression in 0..100) {
                    conversionJob?.setCompression(compression.toString())
                    defaultQuality = compression
                    setAsDefault.isChecked
                    dialog.dismiss()
                } else {
                    CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.invalid_entry)
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.invalid_entry)
            }
        }
        dialog.show()
    }

    /**
     * Accepts border widths from 0 to 200 inclusive, so 200 passes and 201 is rejected. Unlike
     * compression, the value is stored only in the job and not in a field.
     */
    fun showBorderDialog() {
        val dialog = DialogBuilder(requireContext())
                .title(R.string.border_dialog_title)
                .positiveButton(android.R.string.ok)
                .negativeButton(android.R.string.cancel)
            .customView(R.layout.dialog_border_image)

        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener {
            val view = dialog.getCustomView()
            val numberPicker = view.findViewById<EditText>(R.id.border_width)!!
            val setAsDefault = view.findViewById<CheckBox>(R.id.cbSetDefault)!!
            try {
                val borderWidth = numberPicker.text.toString().toInt()
                if ((borderWidth in 0..200)) {
                    conversionJob?.setBorderWidth(borderWidth)
                    dialog.dismiss()
                } else {
                    CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.invalid_entry)
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.invalid_entry)
            }
            setAsDefault.isChecked
        }
        dialog.show()
    }


    /**
     * Any blank or unparsable margin falls back to 0 through parseIntOrDefault. There is no range
     * check, so OK always applies the values and closes the dialog.
     */
    fun showMarginsDialog() {
        val dialog =
            DialogBuilder(requireActivity()).title(R.string.add_margins).customView(R.layout.add_margins_dialog)
                .positiveButton(android.R.string.ok)
                .negativeButton(android.R.string.cancel)

        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener {
            val cv = dialog.getCustomView()
            val top = cv.findViewById<EditText>(R.id.topMarginEditText)!!
            val bottom = cv.findViewById<EditText>(R.id.bottomMarginEditText)!!
            val end = cv.findViewById<EditText>(R.id.rightMarginEditText)!!
            val start = cv.findViewById<EditText>(R.id.leftMarginEditText)!!
            // The arguments go in the order top, bottom, right, left.
            conversionJob?.setMargins(
                CommonUtils.getInstance().parseIntOrDefault(top.text, 0),
                CommonUtils.getInstance().parseIntOrDefault(bottom.text, 0),
                CommonUtils.getInstance().parseIntOrDefault(end.text, 0),
                CommonUtils.getInstance().parseIntOrDefault(start.text, 0)
            )
            dialog.dismiss()
        }

        dialog.show()

    }

    fun showPageNumberDialog() {
        val layout = layoutInflater.inflate(R.layout.add_pgnum_dialog, null)
        val radioPgNumOpt1 = layout.findViewById<RadioButton>(R.id.page_num_opt1)!!
        val radioPgNumOpt2 = layout.findViewById<RadioButton>(R.id.page_num_opt2)!!
        val radioPgNumOpt3 = layout.findViewById<RadioButton>(R.id.page_num_opt3)!!
        val radioGroup = layout.findViewById<RadioGroup>(R.id.radioGroup)!!

        val defaultCheckBox = layout.findViewById<CheckBox>(R.id.set_as_default)!!

        // When a style was confirmed earlier in this fragment's life, this reselects that button
        // and ticks the default box.
        if (pageNumStyleId > 0) {
            defaultCheckBox.isChecked = true
            radioGroup.clearCheck()
            radioGroup.check(pageNumStyleId)

        }

        val dialog = DialogBuilder(requireActivity()).title(R.string.choose_page_number_style)
            .customView(null, layout)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)

        dialog.getActionButton(WhichButton.POSITIVE).setOnClickListener {
            // If no button is checked, checkedRadioButtonId is -1, so none of the branches match
            // and pageNumStyle keeps its previous value.
            pageNumStyleId = radioGroup.checkedRadioButtonId
            val id = pageNumStyleId
            if (id == radioPgNumOpt1.id) {
                pageNumStyle = "pg_num_style_page_x_of_n"

            } else if (id == radioPgNumOpt2.id) {
                pageNumStyle = "pg_num_style_x_of_n"

            } else if (id == radioPgNumOpt3.id) {
                pageNumStyle = "pg_num_style_x"

            }
            // A ticked box saves the style as the default in settings, and an unticked box clears
            // the stored default to null. The job is not updated here; configureConversion copies
            // pageNumStyle into it later.
            if (defaultCheckBox.isChecked) {
                settings!!.pageNumberStyle = pageNumStyle

            } else {
                settings!!.pageNumberStyle = null

            }
            dialog.dismiss()
        }

        dialog.getActionButton(WhichButton.NEUTRAL).setOnClickListener {
            pageNumStyle = null
        }

        dialog.show()
    }

    fun createOutputFile(withPassword: Boolean) {
        fileUtils?.showFileNameDialog("AAAA_BBBB", ".pdf") { filename: String -> }
    }

    val binding get() = _binding!!

    /**
     * Prefills the job's current password, and OK is enabled only while the trimmed text is
     * non-empty.
     */
    fun showPasswordDialog() {
        val dialog = DialogBuilder(requireActivity()).customView(R.layout.custom_dialog)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .neutralButton(R.string.remove_dialog)

        val okButton = dialog.getActionButton(WhichButton.POSITIVE)
        val removeButton = dialog.getActionButton(WhichButton.NEUTRAL)
        val passwordEditText = dialog.getCustomView().findViewById<EditText>(R.id.password)!!
        passwordEditText.setText(conversionJob?.getPassword())
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Because the text is trimmed, a password of only spaces keeps OK disabled.
                okButton.isEnabled = editable.toString().trim().length > 0
            }
        })

        okButton.setOnClickListener {
            // Checks blankness again at click time before the password is stored and protection is
            // turned on.
            if (!CommonUtils.getInstance().isBlank(passwordEditText.text)
            ) {
                conversionJob?.setPassword(passwordEditText.text.toString())
                conversionJob?.setPasswordEnabled(true)
                dialog.dismiss()
            }
        }
        // The remove action is wired only when the job already has a non-blank password; it clears
        // the password and turns protection off.
        if (CommonUtils.getInstance().isNotBlank(conversionJob?.getPassword())) {
            removeButton.setOnClickListener {
                conversionJob?.setPassword(null)
                conversionJob?.setPasswordEnabled(false)
                dialog.dismiss()
            }
        }

        dialog.show()
        // setText ran before the watcher was attached, so the prefilled text never enabled OK.
        // Disabling it after show means OK becomes enabled only once the user edits the field.
        okButton.isEnabled = false
    }

    /**
     * Replaces the job with a new instance, which drops every earlier dialog choice and clears the
     * image list. settings is dereferenced with !!, so this must run after onViewCreated assigns
     * it.
     */
    fun loadSettings() {
        conversionJob = ConversionJob()
        conversionJob!!.setBorderWidth(settings!!.imageBorderText)

        conversionJob!!.setCompression(settings!!.compression.toString())

        conversionJob!!.setPageSize(settings!!.pageSize)
        conversionJob!!.setPasswordEnabled(false)
        conversionJob!!.setGrayScale(false)
        imagePaths.clear()

        // The scale type is kept on the shared ImageScaleHelper instance, and configureConversion
        // reads it back from there.
        ImageScaleHelper.instance.scaleType = settings!!.scaleType
        conversionJob!!.setMargins(0, 0, 0, 0)
        pageNumStyle = settings!!.pageNumberStyle
        defaultQuality = settings!!.compression
    }

    /**
     * Does nothing when conversionJob is null. The page size comes from the static
     * PageSizeDialog.pageSize, not from the settings value applied in loadSettings.
     */
    fun configureConversion(grayscale: Boolean, masterPassword: String?) {
        if (conversionJob != null) {
            conversionJob!!.setImagePaths(imagePaths)
            conversionJob!!.setPageSize(PageSizeDialog.pageSize)
            conversionJob!!.setScaleType(ImageScaleHelper.instance.scaleType)
            conversionJob!!.setPageNumberStyle(pageNumStyle)
            conversionJob!!.setOutputType("opendocuments")
            // defaultQuality holds the JPEG quality.
            conversionJob!!.setCompression(defaultQuality.toString())
            conversionJob!!.setMasterPassword(masterPassword)

            // The grayscale pass runs last and rewrites imagePaths in place.
            if (grayscale) {
                convertImagesToGrayscale()
            }
        }
    }

    /**
     * Decodes each image, turns it gray through ImageScaleHelper and saves it as a JPEG at quality
     * 100 in an "AllDocumentsReader" folder on external storage. The folder is created if it is
     * missing. The third image, for example, becomes "<millis>_2_grayscale.jpg".
     */
    fun convertImagesToGrayscale() {
        val newPaths: MutableList<String> = ArrayList()
        try {
            val externalStorage = Environment.getExternalStorageDirectory()
            val tempFile = File(externalStorage, "AllDocumentsReader")
            if (!tempFile.exists()) {
                tempFile.mkdirs()
            }
            for (i in imagePaths.indices) {
                val file = File(
                    tempFile, String.format(
                        "%s_%s.jpg",
                        System.currentTimeMillis().toString(), i.toString() + "_grayscale"
                    )
                )
                val user_image_file = File(imagePaths[i])
                val ufileUri = FileInputStream(user_image_file)
                // use closes the input stream once decoding finishes, even if it throws.
                val bitmap = ufileUri.use { BitmapFactory.decodeStream(it) }
                val gray = ImageScaleHelper.instance.toGrayscale(bitmap)
                file.createNewFile()
                BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                    if (gray != null) {
                        gray.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                }
                newPaths.add(file.absolutePath)
            }
            // The list is replaced only after every image has been written. An exception partway
            // through keeps the original paths, and files already written stay on disk.
            imagePaths.clear()
            imagePaths.addAll(newPaths)
        } catch (se: SecurityException) {
            se.printStackTrace()
        } catch (ie: IOException) {
            ie.printStackTrace()
        }
    }


    /**
     * Opens the image picker with up to 1000 images, numbered selection and camera capture through
     * the given file-provider authority. Because it is started from the activity, the result goes
     * to the activity under requestCode.
     */
    fun pickImages(requestCode: Int) {

        Matisse.from(requireActivity())
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.garnelia.pdfviewer.provider")
            )
            .theme(R.style.CustomTheme)
            .maxSelectable(1000)
            .imageEngine(PickerImageEngine())
            .forResult(requestCode)
    }

    override fun onStarted() {
    }

    override fun onFinished(success: Boolean, path: String) {
    }

    fun noOp() {
        // no-op
    }

    fun showEmptyDialog() {
        DialogBuilder(
                requireActivity()
            ).customView(R.layout.custom_dialog)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = PdfOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * fileUtils and settings are assigned before loadSettings because loadSettings dereferences
     * settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        fileUtils = FileUtils(requireActivity())

        settings = SettingsManager.getInstance(requireContext())
        loadSettings()

        binding.selectImagesButton.setOnClickListener {
            pickImages(IMAGE_REQUEST_CODE)
        }

        binding.createPdfButton.setOnClickListener {
            createOutputFile(false)
        }

        binding.pageSizeButton.setOnClickListener {
            // The size chosen here is read later through PageSizeDialog.pageSize in
            // configureConversion.
            PageSizeDialog(requireContext()).showDialog(false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field stops the fragment from keeping the destroyed view hierarchy
        // reachable, and it makes binding fail until the next onCreateView.
        _binding = null
    }

    companion object {
        /**
         * Passed to the picker so the image-selection result can be recognised among other
         * activity results.
         */
        const val IMAGE_REQUEST_CODE = 10001
    }
}

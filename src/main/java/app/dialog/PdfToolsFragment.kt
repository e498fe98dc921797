/*
 * Hosts a grid of PDF tools and sends each tap to a file list, an image picker or a conversion,
 * then routes the result to the matching PDF operation. A tap in onItemClick stores the chosen
 * ACTION_* code in pendingAction and launches FileListActivity through activityResultLauncher. The
 * result callback reads pendingAction back to decide what to do with the picked DocumentBean list.
 * Compression and revert run here with a progress indicator, while the other actions hand the path
 * to other activities. pendingAction lives in the companion object and is also written to the
 * saved state, so a result that arrives after the fragment is recreated can still be routed.
 */
package app.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.callback2.FileCallback
import app.callback2.PathCallback
import app.docs.ext.getScreenWidthDp
import app.docs.ext.isNightMode
import app.ext.ByteFormatter
import app.filelist.ToolsAdapter
import app.pdf.CommonUtils
import app.pdf.DocToPdf
import app.pdf.PdfEditor
import app.pdf.PdfReverter
import app.ui.binding.FragmentToolsBinding
import app.ui.fragment.BaseFragment
import com.google.android.gms.ads.AdSize as BannerAdSize
import com.afollestad.materialdialogs.WhichButton
import com.google.android.gms.ads.AdView
import com.garnelia.pdfviewer.ContainerActivity
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.PDFImageListActivity
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.common.bean.IconBean
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.ui.home.FileListActivity
import com.zhihu.matisse.MimeType
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.app.ActivityCompat as PermissionRequester
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.zhihu.matisse.Matisse as ImagePicker
import com.zhihu.matisse.internal.entity.CaptureStrategy as CaptureConfig
import app.picker.engine.PickerImageEngine
import java.io.File

/**
 * Receives tool taps from ToolsAdapter through OnItemClickListener and keeps the view binding for
 * as long as the view exists.
 */
class PdfToolsFragment : BaseFragment(), ToolsAdapter.OnItemClickListener {

    private var binding: FragmentToolsBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, so every
     * caller must run while the view is alive.
     */
    private fun getBinding() = binding!!

    private lateinit var mGridAdapter: ToolsAdapter
    /**
     * Set in registerActivityLauncher during onViewCreated, so openFileList must not run before
     * that.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var adView: AdView? = null
    /**
     * Guards the layout listener, which fires on every layout pass, so that loadBannerAd runs at
     * most once per fragment instance.
     */
    private var adRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MainApplication.getInstance().logEvent("pdf_tools_init", "")

        // Restores the action saved by onSaveInstanceState; if the bundle has no key, the current
        // companion value is kept.
        savedInstanceState?.let { pendingAction = it.getInt(KEY_PENDING_ACTION, pendingAction) }


        registerActivityLauncher()

        // Lays the tools out in two columns.
        getBinding().list.layoutManager = GridLayoutManager(requireContext(), 2)

        mGridAdapter = ToolsAdapter(requireActivity(), this)
        getBinding().list.adapter = mGridAdapter

        val documents = ArrayList<IconBean>()

        // The grid content comes entirely from ByteFormatter.getToolIcons(); each IconBean's
        // iconId is later matched in onItemClick.
        documents.addAll(
            ByteFormatter.getToolIcons()
        )

        mGridAdapter.setData(documents)

        // The banner is requested once, after the first layout pass
        getBinding().container.viewTreeObserver.addOnGlobalLayoutListener {
            // The flag is set before the load so that a layout triggered by the banner itself
            // cannot start a second request.
            if (!adRequested) {
                adRequested = true
                loadBannerAd()
            }
        }


    }

    private fun loadBannerAd() {
        // VIP users get neither the full-screen ad nor the banner.
        if (MainApplication.getInstance().isVip()) return

        AdHelper.getInstance(requireContext()).loadFullAd(com.garnelia.pdfviewer.common.R.string.main_full_ad)

        // Inline adaptive size: it uses the full screen width in dp and lets the ad SDK pick a
        // height of at most 300 dp.
        val adSize = BannerAdSize.getInlineAdaptiveBannerAdSize(requireActivity().getScreenWidthDp(), 300);

        AdHelper.getInstance(requireContext()).forceShowBannerAd(
            requireActivity(),
            com.garnelia.pdfviewer.common.R.string.main_view_banner,
            getBinding().adContainer,
            adSize
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; getBinding()
        // throws after this point.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the pending action so a file-list result delivered after recreation still
        // reaches the right branch.
        outState.putInt(KEY_PENDING_ACTION, pendingAction)
    }


    override fun onItemClick(documentData: IconBean) {
        // Ids with no branch here do nothing. Image-based tools open the picker directly; all
        // other tools go through openFileList with their action code.
        when (documentData.iconId) {
            R.id.action_edit_pdf -> openFileList(ACTION_EDIT_PDF)
            R.id.action_edit_image -> editImage()
            R.id.action_create_pdf -> createPdf()
            R.id.action_extract_image -> openFileList(ACTION_EXTRACT_IMAGE)
            R.id.action_extract_txt -> openFileList(ACTION_EXTRACT_TEXT)
            R.id.action_compress_pdf -> openFileList(ACTION_COMPRESS_PDF)
            R.id.action_split_pdf -> openFileList(ACTION_SPLIT_PDF)
            // Merging is the only action that allows several files to be picked.
            R.id.action_merge_pdf -> openFileList(ACTION_MERGE_PDF, singleSelectMode = false)
            R.id.action_revert_pdf -> openFileList(ACTION_REVERT_PDF)
            R.id.action_add_image -> openFileList(ACTION_ADD_IMAGE)
            // Conversion asks the file list for file_type 0 instead of the default 4.
            R.id.action_convert_to_pdf -> openFileList(ACTION_CONVERT_TO_PDF, fileType = 0)
        }
    }



    /**
     * Creating a PDF allows many images, while editImage allows just one.
     */
    private fun createPdf() {
        openImagePicker(multiSelect = true)
    }

    /**
     * Asks for a value from 0 to 100 and compresses the PDF at path into a new file placed next to
     * it.
     */
    private fun showSplitDialog(path: String) {
        val dialog = DialogBuilder(requireActivity())
            .title(com.garnelia.pdfviewer.converter.R.string.compress_pdf_prompt)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .cornerRadius(requireContext().resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
            .customView(com.garnelia.pdfviewer.converter.R.layout.compress_image_dialog)
            .positiveButton(android.R.string.ok)

        // Replacing the positive button's click listener means the dialog closes only through the
        // explicit dismiss below, so bad input leaves it open for another try.
        dialog.getActionButton(WhichButton.POSITIVE)
            .setOnClickListener {
                val editText = dialog.getCustomView().findViewById<EditText>(com.garnelia.pdfviewer.converter.R.id.quality)
                val checkBox = dialog.getCustomView().findViewById<CheckBox>(com.garnelia.pdfviewer.converter.R.id.cbSetDefault)


                try {
                    // Empty or non-numeric text throws NumberFormatException and is handled by the
                    // catch below.
                    val value = editText.text.toString().toInt()

                    // Both ends are allowed: for example 0 and 100 pass, while 101 or -5 show the
                    // snackbar and keep the dialog open.
                    if (value > 100 || value < 0) {
                        CommonUtils.getInstance().showSnackbar(
                            requireActivity(),
                            com.garnelia.pdfviewer.converter.R.string.error_invalid_input
                        )
                        return@setOnClickListener
                    }

                    // The dialog is closed only once the input is valid, before the long-running
                    // work starts.
                    dialog.dismiss()

                    showProgress()


                    val pdfEditor = PdfEditor(requireActivity())

                    val input = File(path)
                    val parent = input.parentFile
                    // The output gets a timestamp-based name in the input's directory, so the
                    // source file is not overwritten.
                    val name = ByteFormatter.timestampName(System.currentTimeMillis()) + ".pdf"

                    val output = File(parent, name).absolutePath

                    // The entered value is passed to compressPdf as its third argument; the result
                    // comes back through PathCallback.
                    pdfEditor.compressPdf(path, output, value,
                        object:PathCallback{
                            override fun onPathReady(
                                newPath: String,
                                success: Boolean
                            ) {
                                // The callback can arrive after the user has left; returning early
                                // avoids requireActivity() throwing on a detached fragment.
                                if (activity == null || activity?.isFinishing == true)
                                    return

                                dismissProgress()

                                if (!success) {
                                    CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.exported_failed)
                                    return
                                }

                                // Unlike revert, a successful compress also finishes the host
                                // activity after the result is opened.
                                ContainerActivity.openPdfResult(requireActivity(), newPath)

                                requireActivity().finish()
                            }

                            override fun onFailed() {

                            }

                        })
                } catch (e: NumberFormatException) {
                    // Invalid numbers are reported with the same snackbar as out-of-range values,
                    // and the dialog stays open.
                    e.printStackTrace()
                    CommonUtils.getInstance().showSnackbar(
                        requireActivity(),
                        com.garnelia.pdfviewer.converter.R.string.error_invalid_input
                    )
                }
            }
        dialog.show()
    }

    private fun registerActivityLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val selectedFiles: ArrayList<DocumentBean>? =
                        intent?.getParcelableArrayListExtra("data")

                    // An empty or missing "data" list stops here, so the branches below can index
                    // element 0 safely.
                    if (selectedFiles == null || selectedFiles.size == 0)
                        return@registerForActivityResult

                    // Every branch except merge uses only the first selected file, because
                    // openFileList requests single selection for them.
                    when (pendingAction) {
                        ACTION_EXTRACT_TEXT -> {
                            val item = selectedFiles[0]
                            val openIntent = Intent(requireContext(), ContainerActivity::class.java)
                            openIntent.putExtra("action", "action_extract_text")
                            // The text extraction screen receives the file path as the intent data
                            // URI, not as an extra.
                            openIntent.data = Uri.parse(item.path)
                            startActivity(openIntent)
                        }

                        ACTION_REVERT_PDF -> {
                            val item = selectedFiles[0]

                            val input = File(item.path)
                            val parent = input.parentFile
                            // As with compression, the output gets a timestamp-based name in the
                            // input's folder.
                            val name = ByteFormatter.timestampName(System.currentTimeMillis()) + ".pdf"

                            val output = File(parent, name).absolutePath


                            showProgress()

                            PdfReverter.getInstance().revert(item.path, output, object : FileCallback {
                                override fun onStarted() {

                                }

                                // Same detach guard as in compression; on success the reverted
                                // file is opened and the host activity stays.
                                override fun onFinished(success: Boolean, filePath: String) {
                                    if (activity == null || activity?.isFinishing == true)
                                        return
                                    dismissProgress()
                                    if (!success) {
                                        CommonUtils.getInstance().showSnackbar(requireActivity(), R.string.exported_failed)
                                        return
                                    }
                                    ContainerActivity.openPdfResult(requireActivity(), filePath)
                                }

                            })
                        }

                        ACTION_COMPRESS_PDF -> {
                            val item = selectedFiles[0]
                            // The compress tool first asks for a value through the dialog and only
                            // then runs.
                            showSplitDialog(item.path)
                        }

                        ACTION_SPLIT_PDF -> {
                            val item = selectedFiles[0]
                            PDFImageListActivity.startSplitPdf(requireActivity(), item.path)
                        }

                        ACTION_EDIT_PDF -> {
                            val item = selectedFiles[0]
                            PDFImageListActivity.startWithPath(requireActivity(), item.path)
                        }

                        ACTION_EXTRACT_IMAGE -> {
                            val item = selectedFiles[0]
                            PDFImageListActivity.startExtractImage(requireActivity(), item.path)
                        }

                        ACTION_MERGE_PDF -> {
                            // The whole selection is passed on, and its order is kept as received.
                            startMergeAction(selectedFiles)
                        }

                        ACTION_ADD_IMAGE -> {
                            val item = selectedFiles[0]
                            PDFImageListActivity.startAddImage(requireActivity(), item.path)
                        }

                        // Conversion runs on the application context and shows no progress or
                        // result handling here.
                        ACTION_CONVERT_TO_PDF -> DocToPdf.getInstance(requireContext().applicationContext).convertFile(selectedFiles[0].path)
                    }
                }
            }
    }

    private fun startMergeAction(
        selectedFiles: ArrayList<DocumentBean>
    ) {
        // The files go in a Bundle under "data" together with an "action" string that
        // ContainerActivity reads.
        val openIntent = Intent(requireContext(), ContainerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("data", selectedFiles)
        openIntent.putExtras(bundle)
        openIntent.putExtra("action", "action_merge_pdf")
        requireContext().startActivity(openIntent)
    }

    private fun editImage() {
        openImagePicker(multiSelect = false)
    }

    private fun openImagePicker(multiSelect: Boolean = true) {
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        var mediaPermission = Manifest.permission.READ_EXTERNAL_STORAGE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermission = Manifest.permission.READ_MEDIA_IMAGES
        }

        // When the permission is missing, the picker is not opened after the request; the user has
        // to tap the tool again once access is granted.
        if (ColorResolver.checkSelfPermission(requireContext(), mediaPermission) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(
                requireActivity(), arrayOf(mediaPermission), 42042
            )
            return
        }

        // Images only, with camera capture through the named file provider and a theme that
        // follows night mode. Multi-select allows up to 1000 images under request code 10001,
        // single select allows 1 under 10002. Because the picker is started from the activity, the
        // result goes to the activity under those codes and not to activityResultLauncher.
        ImagePicker.from(requireActivity())
            .choose(MimeType.ofImage(), false) // Chỉ chọn hình ảnh
            .showSingleMediaType(true)
            .countable(true)
            .captureStrategy(CaptureConfig(true, "com.garnelia.pdfviewer.provider"))// Mở camera
            .capture(true)
            .theme(if (isNightMode(requireActivity())) com.garnelia.pdfviewer.converter.R.style.CustomDarkTheme else com.garnelia.pdfviewer.converter.R.style.CustomTheme) // Theme tùy chỉnh
            .maxSelectable(if (multiSelect) 1000 else 1)
            .imageEngine(PickerImageEngine())
            .forResult(if (multiSelect) 10001 else 10002)

    }


    /**
     * Launches the file list with ACTION_PICK and remembers which tool asked, so the shared
     * launcher callback knows what to do with the result.
     */
    private fun openFileList(action: Int, singleSelectMode: Boolean = true, fileType: Int = 4) {
        val intent = Intent(requireContext(), FileListActivity::class.java)
        intent.putExtra("file_type", fileType)
        intent.putExtra("single_select_mode", singleSelectMode)
        intent.action = Intent.ACTION_PICK


        // This must be set before launch, because the result callback reads it and does not get
        // the action from the returned intent.
        pendingAction = action

        activityResultLauncher.launch(intent)
    }

    /**
     * Action codes must stay distinct, because the result callback matches pendingAction against
     * them.
     */
    companion object {

        const val ACTION_EDIT_PDF = 1
        const val ACTION_EXTRACT_IMAGE = 2
        const val ACTION_EXTRACT_TEXT = 3
        const val ACTION_COMPRESS_PDF = 4
        const val ACTION_SPLIT_PDF = 5
        const val ACTION_MERGE_PDF = 6
        const val ACTION_REVERT_PDF = 7
        const val ACTION_ADD_IMAGE = 8

        const val ACTION_CREATE_PDF = 9
        const val ACTION_CONVERT_TO_PDF = 10

        // Action chosen before launching the file list, read back when the result arrives
        var pendingAction = 0

        /**
         * Bundle key used by both onSaveInstanceState and onViewCreated; the two must stay in
         * sync.
         */
        private const val KEY_PENDING_ACTION = "pending_action"
    }

}

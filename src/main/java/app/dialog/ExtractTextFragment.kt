/*
 * Shows the plain text of the PDF whose path comes in the "path" argument and lets the user save
 * that text as a .txt document. onViewCreated shows a loading dialog and starts extractTextFromPdf
 * on the IO dispatcher, which reads each page with PdfReader and PdfTextExtractor, then returns to
 * the main thread to fill the text view or show the empty view. The save menu item sends an
 * ACTION_CREATE_DOCUMENT intent through the launcher registered in onViewCreated. handleSaveResult
 * then writes freshly extracted pages into the chosen Uri. filePath, menu, progressDialog and
 * binding are shared between the lifecycle callbacks and these background jobs.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.codes.NativeAdMapper
import app.ads4.LoadingDialog
import app.ext.ByteFormatter
import com.itextpdf.text.pdf.parser.PdfTextExtractor as TextExtractor
import app.ui.binding.FragmentExtractTextBinding
import android.media.MediaScannerConnection
import com.itextpdf.text.pdf.PdfReader
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.showSmall
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExtractTextFragment : Fragment() {

    private lateinit var binding: FragmentExtractTextBinding

    /**
     * Kept from onCreateOptionsMenu so extractTextFromPdf can hide the save item later; while it
     * is still null, that hide is skipped.
     */
    private var menu:Menu? = null

    /**
     * Assigned in onViewCreated, before the fragment is started, which registerForActivityResult
     * requires.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var nativeAd: NativeAdMapper? = null
    private var progressDialog: LoadingDialog? = null

    /**
     * Null when no "path" argument is given; then no extraction runs and saving does nothing.
     */
    private var filePath:String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExtractTextBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Only action_save_text is acted on; every item still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_save_text->{
                saveExtractedText()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.handleClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item never appears.
        setHasOptionsMenu(true)
        initActivityResultLauncher()
        filePath = arguments?.getString("path")
        filePath?.let {
            // The dialog is created before the job starts so the job's dismiss on the main thread
            // finds it.
            progressDialog = LoadingDialog(requireContext())
            progressDialog?.show()
            // The second argument is not read by extractTextFromPdf.
            extractTextFromPdf(it, "")
        }
        loadAds()
    }

    /**
     * Hides the viewer actions of the shared menu_pdf and shows only save-text. Only
     * action_white_search uses a safe call, so the other IDs must exist in that menu.
     */
    private fun setup(menu: Menu) {
        menu.findItem(R.id.action_fullscreen).isVisible = false
        menu.findItem(R.id.action_rotate).isVisible = false
        menu.findItem(R.id.action_white_search)?.isVisible = false
        menu.findItem(R.id.action_layout).isVisible = false
        menu.findItem(R.id.action_settings).isVisible = false
        menu.findItem(R.id.action_save).isVisible = false
        menu.findItem(R.id.action_save_text).isVisible = true

        ByteFormatter.applyMenuStyle(requireActivity() as AppCompatActivity, menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf, menu)
        this.menu = menu
        setup(menu)
    }

    private fun initActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSaveResult(this,result)
        }
    }

    /**
     * The text is extracted again from filePath rather than taken from binding.text. This runs
     * only on RESULT_OK.
     */
    private fun handleSaveResult(fragment: ExtractTextFragment, result: ActivityResult) {
        val intent: Intent? = result.data
        val resultCode = result.resultCode
        if (result.resultCode == Activity.RESULT_OK) {
            val data = intent?.data
            // The stream is opened on the main thread before the job; a RESULT_OK without a Uri
            // makes the double-bang throw.
            val outputStream =
                fragment.requireActivity().contentResolver.openOutputStream(intent!!.data!!)
            fragment.filePath?.let {
                fragment.showProgressDialog()
                GlobalScope.launch(Dispatchers.IO) {
                    var success = true
                    try {
                        val reader = PdfReader(it)
                        try {
                            val n = reader.numberOfPages
                            // PdfReader pages are 1-based, so a 3-page file reads pages 1, 2 and
                            // 3, each trimmed and followed by a newline.
                            repeat(n) { i ->
                                val text = TextExtractor.getTextFromPage(reader, i + 1)
                                val str = text.trim()
                                outputStream?.write(str.toByteArray())
                                outputStream?.write("\n".toByteArray())
                            }
                        } finally {
                            reader.close()
                        }
                    } catch (e: Exception) {
                        // Pages already written stay in the output; only the toast changes.
                        success = false
                        e.printStackTrace()
                    }
                    // The dialog is dismissed and the stream flushed and closed on the main thread
                    // after the loop ends, whether it succeeded or not.
                    withContext(Dispatchers.Main) {
                        fragment.progressDialog?.dismiss()
                        outputStream?.flush()
                        outputStream?.close()

                        // Checking activity first keeps requireActivity from throwing once the
                        // fragment is detached.
                        if (fragment.activity != null && !fragment.requireActivity()
                                .isFinishing()
                        ) {
                            if (success) {
                                try {
                                    // Scanning failures are only logged; the success toast still
                                    // shows.
                                    MediaScannerConnection.scanFile(fragment.requireContext(), arrayOf(data?.path), null, null)
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                    Log.d("image", "ex=" + ex.localizedMessage)
                                }
                                Toast.makeText(
                                    fragment.requireActivity(),
                                    R.string.exported_success,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    fragment.requireActivity(),
                                    R.string.exported_failed,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the whole text in memory and decides between the text view and the empty view only
     * after every page is read.
     */
    private fun extractTextFromPdf(localFile: String, url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val sb = StringBuilder()
            // Becomes true once any page yields non-empty text
            var success = false
            try {
                val localPath: String = localFile
                val reader = PdfReader(localPath)
                try {
                    val n = reader.numberOfPages
                    repeat(n) { i ->
                        val text = TextExtractor.getTextFromPage(reader, i + 1)
                        val str = text.trim()
                        // Once true it stays true. For example, pages "", "abc", "" give success
                        // true and the text "\nabc\n\n".
                        if (!success) {
                            success = !TextUtils.isEmpty(str)
                        }
                        sb.append(str)
                        sb.append("\n")
                    }
                } finally {
                    reader.close()
                }
            } catch (e: IOException) {
                success = false
                e.printStackTrace()
            } catch (e: Exception) {
                success = false
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                success = false
                e.printStackTrace()
            }

            // The views in binding may only be touched on the main thread.
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()

                if (success) {
                    binding.text.setText(sb.toString())
                } else {
                    // Reached both on errors and on PDFs where no page yields text, and hides the
                    // save item as well.
                    binding.emptyView.root.visibility = View.VISIBLE
                    binding.emptyView.emptyContent.setText(R.string.no_text)
                    menu?.findItem(R.id.action_save_text)?.setVisible(false)
                }
            }
        }
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content Uris and otherwise uses the last path
     * segment. A null segment becomes the string "null" through toString.
     */
    private fun getFileName(localFile: Uri): String {
        var fileName = ""
        if (localFile.scheme == "content") {
            val cursor: Cursor? =
                requireActivity().contentResolver.query(localFile, null, null, null, null, null)
            fileName = if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider lacks DISPLAY_NAME; the
                        // finally block still closes the cursor.
                        cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    } else {
                        ""
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                ""
            }
        }
        if (fileName == "") {
            fileName = localFile.lastPathSegment.toString()
        }
        return fileName
    }


    /**
     * If the activity is gone when the native ad arrives, the ad is passed to handleClick and not
     * shown. Otherwise the previous ad goes to handleClick before being replaced, and the
     * container is shown with its shimmer. A full-screen ad is also requested.
     */
    private fun loadAds() {
        AdHelper.getInstance(requireContext()).getNativeAd(com.garnelia.pdfviewer.common.R.string.extract_txt_native_ad
        ) { ad: NativeAdMapper ->
            if (activity == null || requireActivity().isFinishing) {
                ad.handleClick()
                return@getNativeAd
            }
            nativeAd?.handleClick()
            nativeAd = ad
            binding.bottomAdContainer.visibility = View.VISIBLE
            binding.bottomAdContainer.startShimmer()
            showSmall(ad, binding.bottomAdContainer.findViewById(R.id.ad_include))
        }
        AdHelper.getInstance(requireContext())
            .showFullAd(requireActivity(), com.garnelia.pdfviewer.common.R.string.extract_txt_full_ad, true)
    }


    /**
     * Replaces the shared progressDialog field, which the save job dismisses when it finishes.
     */
    private fun showProgressDialog() {
        // Function to show a progress dialog
        progressDialog = LoadingDialog(requireContext(), getString(R.string.process_pdf))
        progressDialog?.show()
    }


    private fun saveExtractedText() {
        filePath?.let {
            // Every ".pdf" in the name is removed, so "/docs/report.pdf" becomes "report" and the
            // suggested title "report_<millis>.txt"; "a.pdf.pdf" becomes "a".
            val fileName = File(it).name.replace(".pdf","")

            // Start an activity to create a new document (save the extracted text)
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, "${fileName}_${System.currentTimeMillis()}.txt")
            activityResultLauncher.launch(intent)
        }

    }


    /**
     * Writes data to config.txt in the app's internal storage; MODE_PRIVATE replaces any earlier
     * contents. An IOException is only logged.
     */
    private fun writeConfigFile(data: String, context: Context) {
        try {
            val outputStreamWriter = OutputStreamWriter(
                context.openFileOutput(
                    "config.txt", Context.MODE_PRIVATE
                )
            )
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

}

/*
 * Hosts the screen that turns a text or Word source into a PDF, handing a built PdfConverter to
 * TextToPdfTask. onViewCreated must run first, since it creates fileUtils and converterBuilder,
 * which later calls dereference with !!. A caller must then set sourceUri and call detectExtension
 * before convertFile, or the !! on sourceUri or extension throws. The fragment passes itself to
 * the task as the FileCallback.
 */
package app.pdfoptions

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.Image2PdfFragmentBinding
import app.callback2.FileCallback
import app.pdf.PdfPreferences
import app.pdf.ProgressDialog
import app.pdf.TextToPdfTask
import com.garnelia.pdfviewer.converter.util.FileUtils
import java.io.File
import app.pdfconverter.PdfConverter
import app.naming.FileNameHelper

class ConvertFragment : Fragment(), FileCallback {

    var fileName: String? = null
    var fileUtils: FileUtils? = null
    var title: String? = null
    var extension: String? = null
    var converterBuilder: PdfConverter.Builder? = null
    var sourceUri: Uri? = null

    /**
     * Holds the inflated view only between onCreateView and onDestroyView; reading binding outside
     * that window throws NullPointerException.
     */
    var _binding: Image2PdfFragmentBinding? = null

    val binding: Image2PdfFragmentBinding
        get() = _binding!!

    // Picks the source extension from the file name behind sourceUri
    fun detectExtension() {
        val name = fileUtils?.getFileNameFromUri(sourceUri!!)
        // Matching is case-sensitive, so "notes.TXT" matches nothing, and an unmatched name leaves
        // extension at its previous value, which is null on a first call.
        when {
            name?.endsWith(".txt") == true -> extension = ".txt"
            name?.endsWith(".docx") == true -> extension = ".docx"
            name?.endsWith(".doc") == true -> extension = ".doc"
        }
    }

    fun convertFile(baseName: String) {
        val storageDir = PdfPreferences.getInstance(requireContext()).storageLocation
        val pdfFileName = FileNameHelper.withExtension(baseName, ".pdf")
        // The target file is built here but not used further
        val nextAvailableFile = File(storageDir, pdfFileName)

        // The same builder from onViewCreated is reused, with the file name, page size and source
        // set again on each call before build.
        val converter = converterBuilder!!
            .setFileName(baseName)
            .setPageSize(PdfPreferences.getInstance(requireContext()).pageSize)
            .setSourceUri(sourceUri)
            .build()

        // Throws if detectExtension never found a known suffix; this fragment receives the task's
        // start and finish calls.
        TextToPdfTask(ProgressDialog(requireActivity()), converter, extension!!, this).submitTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Image2PdfFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fileUtils = FileUtils(this.requireActivity())
        fileName = "AAAAA.pdf"
        converterBuilder = PdfConverter.Builder(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view while the fragment instance lives on.
        _binding = null
    }

    override fun onStarted() {
    }

    override fun onFinished(success: Boolean, filePath: String) {

    }
}

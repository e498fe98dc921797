/*
 * Shows a bottom sheet with a document's name, title, author, format, page count, encryption, size
 * and path. The info comes either from the primary constructor or from the path constructor. When
 * the registry supports the file type, the path constructor reads metadata with
 * DocumentMetadataReader; otherwise it fills only the name and path. onViewCreated then fills the
 * rows from that info, colouring text for night or day mode and hiding the metadata rows for
 * unsupported types. If no info was obtained, every row keeps its layout defaults.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.bean.DocumentInfo

import java.io.File

import app.docs.ext.isNightMode
import app.ads4.DocumentTypeRegistry
import app.ext.ByteFormatter
import app.ui.binding.DocumentInfoBinding
import androidx.core.content.ContextCompat as ColorResolver
import pdfcore.DocumentMetadataReader

class DocumentInfoFragment(var documentInfo: DocumentInfo? = null) : BottomSheetDialogFragment() {

    private var _binding: DocumentInfoBinding? = null
    val binding: DocumentInfoBinding
        get() = _binding!!

    /**
     * documentInfo stays null when the file does not exist, or when the reader throws, in which
     * case only the stack trace is printed.
     */
    constructor(path: String) : this(null) {
        val file = File(path)
        if (file.exists()) {
            if (DocumentTypeRegistry.getInstance().isSupported(path)) {
                try {
                    val reader = DocumentMetadataReader(path)
                    val title = reader.title()
                    val author = reader.author()
                    val format = reader.format()
                    val encryption = reader.encryption()
                    documentInfo = DocumentInfo(
                        file.name, title, path, author, reader.pageCount(), format, encryption
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Unsupported types get empty metadata and zero pages, and onViewCreated hides
                // those rows anyway.
                documentInfo = DocumentInfo(file.name, "", path, "", 0, "", "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DocumentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels and values use dark_gray in night mode and primary_text_color in day mode.
        val textColor = if (isNightMode(requireContext()))
            ColorResolver.getColor(requireContext(), R.color.dark_gray)
        else
            ColorResolver.getColor(requireContext(), R.color.primary_text_color)

        binding.bottomMenuContainer.setBackgroundResource(
            if (isNightMode(requireContext())) R.drawable.bottom_menu
            else R.drawable.bottom_menu_light
        )
        binding.documentInfo.setTextColor(
            if (isNightMode(requireContext()))
                ColorResolver.getColor(requireContext(), R.color.white)
            else
                ColorResolver.getColor(requireContext(), R.color.black)
        )

        documentInfo?.let { info ->
            val supported = DocumentTypeRegistry.getInstance().isSupported(info.path)
            val file = File(info.path)

            // Name
            binding.nameTitle.setTextColor(textColor)
            binding.name.text = info.name
            binding.name.setTextColor(textColor)

            // Title
            binding.title.text = info.title
            binding.titleTitle.setTextColor(textColor)
            binding.title.setTextColor(textColor)

            if (supported) {
                // Author
                binding.author.text = info.author
                binding.authorTitle.setTextColor(textColor)
                binding.author.setTextColor(textColor)

                // Format
                binding.format.text = info.format
                binding.formatTitle.setTextColor(textColor)
                binding.format.setTextColor(textColor)

                // Page Count
                binding.pageCount.text = info.pageCount.toString()
                binding.pageCount.setTextColor(textColor)
                binding.countTitle.setTextColor(textColor)

                // Encryption
                if (!TextUtils.isEmpty(info.encryption) || "None" == info.encryption) {
                    binding.encryptionContainer.visibility = View.VISIBLE
                    binding.encryptionTitle.setTextColor(textColor)
                    binding.encryption.text = info.encryption
                    binding.encryption.setTextColor(textColor)
                }
            } else {
                // Only name, size and path stay visible; the title row is hidden as well.
                binding.authorContainer.visibility = View.GONE
                binding.formatContainer.visibility = View.GONE
                binding.titleContainer.visibility = View.GONE
                binding.countContainer.visibility = View.GONE
            }

            // Size
            binding.size.text = ByteFormatter.formatSize(file.length())
            binding.size.setTextColor(textColor)
            binding.sizeTitle.setTextColor(textColor)

            // File Path
            binding.filePath.setTextColor(textColor)
            binding.filePathTitle.setTextColor(textColor)
            binding.filePath.text = info.path
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflates the layout straight into the dialog and makes the parent transparent, so only
        // the layout's own background shows.
        val contentView = View.inflate(requireActivity(), R.layout.fragment_document_info, null)
        dialog.setContentView(contentView)
        val parent = contentView.parent as View
        parent.setBackgroundColor(ColorResolver.getColor(requireContext(), android.R.color.transparent))
    }
}

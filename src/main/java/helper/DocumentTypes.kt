package helper

import androidx.annotation.StringRes
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.R as CommonR

/**
 * The display name of each document type code, the same names the home grid shows
 * (utils.getDefaultDocumentList): 0 all, 4 PDF, 1 Word, 2 Excel, 3 PowerPoint, 5 text, 10 archives.
 */
class DocumentTypes private constructor() {

    @StringRes
    fun getDocumentTypeName(fileType: Int): Int {
        return when (fileType) {
            4 -> CommonR.string.pdf_file
            1 -> CommonR.string.word_file
            2 -> CommonR.string.excel_file
            3 -> CommonR.string.ppt_file
            5 -> CommonR.string.txt_file
            10 -> R.string.archives
            else -> CommonR.string.all_file
        }
    }

    companion object {
        private val types = DocumentTypes()

        @JvmStatic
        fun getInstance(): DocumentTypes = types
    }
}

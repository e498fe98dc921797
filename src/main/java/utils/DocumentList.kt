package utils

import app.ext.getStringRes
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentData

/**
 * The cells of the home grid, counts at 0. Index 1 is "all files" (type 0), which MainFragment
 * fills with the total; type 9 is the storage cell, which shows storage use instead of a count.
 */
fun getDefaultDocumentList(): ArrayList<DocumentData> {
    return arrayListOf(
        DocumentData(R.drawable.ic_folder_icon, R.string.external_storage.getStringRes(), 9),
        DocumentData(R.drawable.ic_all_file_icon, com.garnelia.pdfviewer.common.R.string.all_file.getStringRes(), 0),
        DocumentData(R.drawable.ic_pdf_icon, com.garnelia.pdfviewer.common.R.string.pdf_file.getStringRes(), 4),
        DocumentData(R.drawable.ic_word_icon, com.garnelia.pdfviewer.common.R.string.word_file.getStringRes(), 1),
        DocumentData(R.drawable.ic_excel_icon, com.garnelia.pdfviewer.common.R.string.excel_file.getStringRes(), 2),
        DocumentData(R.drawable.ic_ppt_icon, com.garnelia.pdfviewer.common.R.string.ppt_file.getStringRes(), 3),
        DocumentData(R.drawable.ic_txt_icon, com.garnelia.pdfviewer.common.R.string.txt_file.getStringRes(), 5),
        DocumentData(R.drawable.ic_zip, R.string.archives.getStringRes(), 10)
    )
}

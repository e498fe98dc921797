package app.document

/**
 * File name endings, dot included, that DocViewer shows in its web pages: office documents the
 * docviewer page reads (the zip-based Word, Excel and PowerPoint formats) and plain text kinds.
 */
object FileTypes {

    private val officeExtensions = listOf(".docx", ".xlsx", ".pptx")

    private val textExtensions = listOf(
        ".txt", ".text", ".log", ".md", ".csv", ".json", ".xml", ".html", ".htm", ".ini", ".conf", ".properties"
    )

    fun getOfficeExtensions(): List<String> = officeExtensions

    fun getTextExtensions(): List<String> = textExtensions
}

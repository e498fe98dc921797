/*
 * Rewrites Office files in place with Apache POI: the first cell of the first sheet of
 * example.xlsx, the first shape of the first slide of example.pptx, and the first run of the first
 * paragraph of a given .docx. Each method loads the whole file into memory, closes the input,
 * makes the edit and then overwrites the same file. IOException is printed and swallowed, while
 * other exceptions, such as a missing first slide or paragraph, propagate.
 */
package app.pdf

import android.os.Environment
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFShape
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class OfficeFileEditor {


    // Edit Excel file
     fun editExcel() {
        try {
            val filePath = Environment.getExternalStorageDirectory().let { File(it,"example.xlsx") }
            val fileInputStream = FileInputStream(filePath)
            // The workbook is fully read before use closes the stream, so the same path can then
            // be opened for writing.
            val workbook: Workbook = fileInputStream.use { XSSFWorkbook(it) }
            workbook.use {
                val sheet = workbook.getSheetAt(0)

                // Modify the first cell (example)
                var row = sheet.getRow(0)
                // getRow and getCell return null for a row or cell that was never created, so each
                // is created on demand.
                if (row == null) {
                    row = sheet.createRow(0)
                }
                var cell = row.getCell(0)
                if (cell == null) {
                    cell = row.createCell(0)
                }
                cell.setCellValue("New Value")

                // Save changes
                fileInputStream.close()
                val fileOutputStream = FileOutputStream(filePath)
                fileOutputStream.use { out -> workbook.write(out) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Edit PowerPoint file
     fun editPowerPoint() {
        try {
            val filePath = Environment.getExternalStorageDirectory().let { File(it,"example.pptx") }
            val fileInputStream = FileInputStream(filePath)
            val ppt = fileInputStream.use { XMLSlideShow(it) }
            ppt.use {
                val slide = ppt.slides[0]

                // Modify the first text box (example)
                val shape: XSLFShape? = slide.shapes[0]
                (shape as XSLFTextShape).setText("New Text")

                // Save changes
                fileInputStream.close()
                val fileOutputStream = FileOutputStream(filePath)
                fileOutputStream.use { out -> ppt.write(out) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun editWord(wordFile: File) {
        try {
            // Load the .docx file
            val fis = FileInputStream(wordFile)
            val document = fis.use { XWPFDocument(it) }

            // Modify text in the first paragraph
            val paragraph = document.paragraphs[0]
            val run = paragraph.runs[0]
            // Position 0 replaces the run's existing text rather than appending to it.
            run.setText("New Text", 0)

            // Save the changes
            fis.close()
            val fos = FileOutputStream(wordFile)
            fos.use { document.write(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}

/*
 * Shows a rotation-angle dialog and rotates PDF pages with iText. One showAngleDialog form hands
 * the chosen angle to a caller's callback. The other goes through onRotatePagesConfirmed, which
 * builds an output path in the preferred storage directory and calls rotateInBackground. That runs
 * rotatePdf on BackgroundExecutor, which adds the angle to each kept page's /Rotate entry and
 * writes a new file. A snackbar then offers to open the result, or reports the failure.
 */
package app.pdf

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import app.ads4.BackgroundExecutor
import app.docs.ext.openPdfViewer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.garnelia.pdfviewer.converter.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

class PdfRotateDialog(val activity: Activity) {

    /**
     * Maps radio button ids in dialog_rotate_pdf to degrees. SparseIntArray.get returns 0 for an
     * id with no entry, so when no button is checked (checkedRadioButtonId is -1) the angle read
     * is 0.
     */
    val angleByRadioId = SparseIntArray()

    init {
        angleByRadioId.put(R.id.deg90, 0)
        angleByRadioId.put(R.id.deg90, 90)
        angleByRadioId.put(R.id.deg180, 180)
        angleByRadioId.put(R.id.deg270, 270)
    }

    /**
     * 选择多大的旋转角度
     */
    fun showAngleDialog(filePath: String, positionList: List<Int>) {
        val builder = MaterialDialog(activity)
            .title(R.string.rotate_pages)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
            .cornerRadius(activity.resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
        val materialDialog = builder.customView(R.layout.dialog_rotate_pdf)

        materialDialog.getActionButton(WhichButton.POSITIVE)
            .setOnClickListener { onRotatePagesConfirmed(materialDialog, this, filePath, positionList, it) }
        materialDialog.show()
    }

    fun showAngleDialog(callback: (Int) -> Unit) {
        val builder = MaterialDialog(activity)
            .title(R.string.rotate_pages)
            .positiveButton(android.R.string.ok)
            .cornerRadius(activity.resources.getDimension(com.garnelia.pdfviewer.common.R.dimen.dialog_corner))
            .negativeButton(android.R.string.cancel)
        val materialDialog = builder.customView(R.layout.dialog_rotate_pdf)

        materialDialog.getActionButton(WhichButton.POSITIVE)
            .setOnClickListener {
                val radioGroup = materialDialog.getCustomView().findViewById<RadioGroup>(R.id.rotation_angle)!!
                val angle = angleByRadioId[radioGroup.checkedRadioButtonId]
                callback.invoke(angle)
                materialDialog.dismiss()

            }
        materialDialog.show()
    }

    fun rotateInBackground(
        angle: Int, filePath: String,
        destFilePath: String,
        positionList: List<Int>
    ) {
        val backgroundExecutor = BackgroundExecutor.instance
        backgroundExecutor.executeCallable<String>(
            Callable { rotatePdf(filePath, positionList, angle, destFilePath) },
            object : BackgroundExecutor.ResultCallback<String> {
                override fun onStart() {}

                override fun onSuccess(result: String) {
                    val snackbar = CommonUtils.getInstance()
                        .makeSnackbar(activity, R.string.snackbar_pdfCreated)
                    snackbar.setAction(R.string.snackbar_viewAction) { openPdfViewer(activity, result) }.show()
                }

                // Any exception thrown by rotatePdf arrives here, not only one caused by
                // encryption, and each one shows the encrypted_pdf message.
                override fun onError(e: Exception?) {
                    CommonUtils.getInstance().showSnackbar(activity, R.string.encrypted_pdf)
                }
            }
        )
    }

    companion object {

        private fun onRotatePagesConfirmed(
            materialDialog: MaterialDialog, angleRotationActivity: PdfRotateDialog,
            filePath: String, positionList: List<Int>, view: View
        ) {
            val radioGroup = materialDialog.getCustomView().findViewById<RadioGroup>(R.id.rotation_angle)!!

            val angle = angleRotationActivity.angleByRadioId[radioGroup.checkedRadioButtonId]

            // The file is named from System.currentTimeMillis() plus ".pdf", and reading
            // storageLocation ensures the target directory exists first.
            val destFilePath: String = File(
                PdfPreferences.getInstance(angleRotationActivity.activity).storageLocation,
                System.currentTimeMillis().toString() + ".pdf"
            ).absolutePath
            angleRotationActivity.rotateInBackground(angle, filePath, destFilePath, positionList)
            materialDialog.dismiss()
        }

        /**
         * 旋转方法
         */
        @Throws(DocumentException::class, IOException::class)
        fun rotatePdf(
            srcFile: String,
            position: List<Int?>,
            rotateAngle: Int,
            destFile: String
        ): String {
            val pdfReader = PdfReader(srcFile)
            try {
            if (position.isNotEmpty()) {
                // selectPages keeps only the listed 1-based page numbers. After it, numberOfPages
                // and getPageN count only the kept pages, and the written file contains just those
                // pages. An empty list skips this step and keeps every page.
                pdfReader.selectPages(position)
            }
            val pages = pdfReader.numberOfPages
            for (i in 1..pages) {
                val dictionary = pdfReader.getPageN(i)
                val base = dictionary.getAsNumber(PdfName.ROTATE)
                // Rotation adds to any existing value rather than replacing it: an existing 90
                // plus 180 writes 270. The sum is not reduced modulo 360, so 270 plus 180 writes
                // 450.
                if (base == null) {
                    dictionary.put(PdfName.ROTATE, PdfNumber(rotateAngle))
                } else {
                    dictionary.put(PdfName.ROTATE, PdfNumber(base.intValue() + rotateAngle))
                }
            }
            // The stamper writes the changed page dictionaries to out when it is closed. use then
            // closes the stream, and the finally closes the reader even if writing throws.
            FileOutputStream(destFile).use { out ->
                val pdfStamper = PdfStamper(pdfReader, out)
                pdfStamper.close()
            }
            } finally {
                pdfReader.close()
            }
            return destFile
        }
    }
}

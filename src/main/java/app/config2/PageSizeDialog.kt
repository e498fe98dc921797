/*
 * Shows a dialog for choosing a PDF page size and keeps the choice as a string: "IMG", a named
 * size from a radio button, or a letter-and-number size picked from the A or B spinner. The
 * companion pageSize is shared by every instance. showDialog reads it to preselect a radio button
 * or spinner position, and the positive button handler writes the new choice back through
 * resolvePageSize. showDialog builds the dialog first, because the widgets are looked up in the
 * custom view that buildDialog attaches. The choice is also saved to PdfPreferences when exporting
 * or when the set-as-default box is ticked.
 */
package app.config2

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import app.pdf.PdfPreferences
import com.afollestad.materialdialogs.WhichButton
import com.garnelia.pdfviewer.converter.R
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

class PageSizeDialog(val mActivity: Context) {
    private val DEFAULT_PAGE_SIZE_IMAGE_SIZE = "IMG"
    /**
     * Maps each fixed-size radio button id to the string resource whose text is the stored page
     * size value. The init block fills it, and it is non-null there because Kotlin runs
     * initializers and init blocks in declaration order.
     */
    private val mMap: HashMap<Int, Int> = HashMap()
    /**
     * Preselects the control that matches the current companion pageSize, shows the dialog and
     * returns it.
     */
    fun showDialog(isExport: Boolean): DialogBuilder {
        var pageSize = Companion.pageSize
        val d = buildDialog(isExport)
        val customView = d.getCustomView()
        val pageSizeGroup = customView.findViewById<RadioGroup>(R.id.radio_group_page_size)!!
        val a0A10SizeSpinner = customView.findViewById<Spinner>(R.id.spinner_page_size_a0_a10)!!
        val b0B10SizeSpinner = customView.findViewById<Spinner>(R.id.spinner_page_size_b0_b10)!!
        val a4Size = customView.findViewById<RadioButton>(R.id.page_size_default)!!
        if (isExport) {
            // When exporting, applyPageSize saves the choice whatever the checkbox says, so the
            // checkbox is hidden.
            customView.findViewById<View>(R.id.set_as_default)!!.visibility = View.GONE
        }
        if (pageSize == DEFAULT_PAGE_SIZE_IMAGE_SIZE) {
            pageSizeGroup.check(R.id.page_size_img)
        } else if (pageSize.startsWith("A")) {
            pageSizeGroup.check(R.id.page_size_a0_a10)
            // The letter is dropped and the rest is used as the spinner position, so "A5" selects
            // position 5. The remainder must parse as an Int.
            pageSize = pageSize.substring(1)
            a0A10SizeSpinner.setSelection(pageSize.toInt())
        } else if (pageSize.startsWith("B")) {
            pageSizeGroup.check(R.id.page_size_b0_b10)
            pageSize = pageSize.substring(1)
            b0B10SizeSpinner.setSelection(pageSize.toInt())
        } else {
            // If no named size matches, the code checks no button and the layout's own checked
            // state stays.
            val pageSizeId = findSizeId(mMap, pageSize)
            if (pageSizeId != null) {
                pageSizeGroup.check(pageSizeId)
            }
        }
        d.show()
        return d
    }

    /**
     * Reverse lookup that compares the target with each value's resolved string text. If two
     * resources share the same text, the first match in HashMap iteration order wins. Returns null
     * when nothing matches.
     */
    fun findSizeId(pageSizeInPointsMap: HashMap<Int, Int>, targetValue: String): Int? {
        for ((key, value) in pageSizeInPointsMap) {
            if (targetValue == mActivity.getString(value)) {
                return key
            }
        }
        return null
    }

    /**
     * Besides returning the size string, this also stores it in the companion pageSize.
     */
    fun resolvePageSize(
        selectedPageSizeId: Int,
        selectedA0A10SizeInSpinner: String,
        selectedB0B10SizeInSpinner: String
    ): String {
        if (selectedPageSizeId == R.id.page_size_a0_a10) {
            // Keeps the spinner item's text up to the first space, so an item "A5 something" gives
            // "A5". An item with no space makes indexOf return -1, and substring then throws.
            pageSize =
                selectedA0A10SizeInSpinner.substring(0, selectedA0A10SizeInSpinner.indexOf(" "))
        } else if (selectedPageSizeId == R.id.page_size_b0_b10) {
            pageSize =
                selectedB0B10SizeInSpinner.substring(0, selectedB0B10SizeInSpinner.indexOf(" "))
        } else {
            // The checked id must be a key of mMap. An unmapped id, or -1 when nothing is checked,
            // makes the !! throw.
            pageSize = mActivity.getString(mMap[selectedPageSizeId]!!)
        }
        return pageSize
    }

    fun buildDialog(isExport: Boolean): DialogBuilder {
        val builder = DialogBuilder(mActivity)
            .title(R.string.set_page_size_text)
            .positiveButton(android.R.string.ok)
            .negativeButton(android.R.string.cancel)
        // Setting this listener replaces the one already on the button, so applyPageSize closes
        // the dialog itself.
        builder.getActionButton(WhichButton.POSITIVE)
            .setOnClickListener { v ->
                applyPageSize(
                    builder,
                    this@PageSizeDialog,
                    isExport,
                    v
                )
            }
        return builder.customView(
            R.layout.set_page_size_dialog,
            null,
            false,
            false,
            false,
            false
        )
    }

    companion object {
        var pageSize: String = "IMG"
        /**
         * Reads the radio group and both spinners when the button is clicked. It then resolves and
         * stores the size, saves it if required, and dismisses the dialog.
         */
        private fun applyPageSize(
            builder: DialogBuilder,
            pageSizeDialog: PageSizeDialog,
            isExport: Boolean,
            v: View
        ) {
            val customView = builder.getCustomView()
            val selectedPageSizeId = customView.findViewById<RadioGroup>(
                R.id.radio_group_page_size
            )!!.checkedRadioButtonId
            val a0Item = customView.findViewById<Spinner>(R.id.spinner_page_size_a0_a10)!!
            val b0Item = customView.findViewById<Spinner>(R.id.spinner_page_size_b0_b10)!!
            pageSize = pageSizeDialog.resolvePageSize(
                selectedPageSizeId, a0Item.selectedItem.toString(), b0Item.selectedItem.toString()
            )
            val setAsDefault = customView.findViewById<CheckBox>(R.id.set_as_default)!!
            // The choice is saved for every export, and otherwise only when set-as-default is
            // checked.
            if (isExport || setAsDefault.isChecked) {
                PdfPreferences.getInstance(pageSizeDialog.mActivity).setPageSize(pageSize)
            }
            builder.dismiss()
        }
    }

    init {
        mMap[R.id.page_size_img] = R.string.img
        mMap[R.id.page_size_default] = R.string.a4
        mMap[R.id.page_size_legal] = R.string.legal
        mMap[R.id.page_size_executive] = R.string.executive
        mMap[R.id.page_size_ledger] = R.string.ledger
        mMap[R.id.page_size_tabloid] = R.string.tabloid
        mMap[R.id.page_size_letter] = R.string.letter
    }
}

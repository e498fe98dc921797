/*
 * Keeps a dialog action button and the search query in step with a text field. The button is
 * enabled only while the text is non-empty, and each finished edit is copied into the activity's
 * search helper as its query.
 */
package com.garnelia.pdfviewer

import android.text.Editable
import android.text.TextWatcher
import com.afollestad.materialdialogs.internal.button.DialogActionButton

internal class ButtonTextWatcher(
    private val button: DialogActionButton,
    private val activity: PDFViewActivity
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        button.isEnabled = s?.toString()!!.isNotEmpty()
    }

    override fun afterTextChanged(editable: Editable?) {
        activity.searchHelper!!.query = editable.toString()
    }
}

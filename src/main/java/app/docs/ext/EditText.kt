/*
 * Extensions on EditText: a trimmed text value, case-insensitive background highlighting of every
 * occurrence of a string, and a hook that passes the full text to a callback after each change.
 */
package app.docs.ext

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.widget.EditText
import android.widget.TextView
import graphics.ColorUtil

/**
 * Whitespace-only input gives an empty string.
 */
val EditText.value get() = text.toString().trim()

fun EditText.highlightText(highlightText: String, color: Int) {
    val tvt = this.text.toString()
    var ofe = tvt.indexOf(highlightText, 0, true)
    val wordToSpan = SpannableString(this.text)

    var ofs = 0
    while (ofs < tvt.length && ofe != -1) {
        // Search ignores case and resumes one character past each hit, so overlapping matches all
        // get spans: "aa" in "aaa" marks offsets 0 and 1.
        ofe = tvt.indexOf(highlightText, ofs, true)
        if (ofe == -1)
            break
        else {
            wordToSpan.setSpan(
                BackgroundColorSpan(ColorUtil.withAlpha(color, 0x80)),
                ofe,
                ofe + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setText(wordToSpan, TextView.BufferType.SPANNABLE)
        }
        ofs = ofe + 1
    }
}

fun EditText.addOnTextChangedAction(onTextChangedAction: (newText: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // Runs after every edit, including programmatic setText, and passes the whole text; a
            // null Editable arrives as "null".
            onTextChangedAction(editable.toString())
        }
    })
}

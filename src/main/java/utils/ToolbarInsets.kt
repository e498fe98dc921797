package utils

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps the toolbar below the status bar when the window draws behind it. */
fun Toolbar.setupToolbarInsets() {
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, initialTop + top, view.paddingRight, view.paddingBottom)
        insets
    }
}

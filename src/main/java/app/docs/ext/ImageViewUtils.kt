package app.docs.ext

import android.content.res.ColorStateList
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints and colour filters on image views (the filter list's check mark and previews). */
object ImageViewUtils {
    fun setTint(view: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    /** A 4x5 colour matrix (20 values) over whatever the view shows. */
    fun applyColorMatrix(view: ImageView, matrix: FloatArray) {
        view.colorFilter = ColorMatrixColorFilter(matrix)
    }
}

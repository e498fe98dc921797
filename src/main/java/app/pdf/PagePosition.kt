/*
 * Keys a page by PDF position, image position and path; equality and hashing both go through the
 * same underscore-joined string of all three fields.
 */
package app.pdf

class PagePosition (
    val pdfPos: Int,
    val imagePos: Int = -1,
    val path: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (other is PagePosition) {
            return "${this.pdfPos}_${this.imagePos}_${this.path}" == "${other.pdfPos}_${other.imagePos}_${other.path}"
        }
        return false
    }

    override fun hashCode(): Int {
        return "${this.pdfPos}_${this.imagePos}_${this.path}".hashCode()
    }

}

package app.naming

object FileNameHelper {
    /** The name with the given extension (".pdf"), added only when it doesn't end with it already. */
    fun withExtension(name: String, extension: String): String =
        if (name.lowercase().endsWith(extension.lowercase())) name else name + extension
}

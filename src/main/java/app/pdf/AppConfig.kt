/*
 * Holds a fixed package name string as a compile-time constant.
 */
package app.pdf

object AppConfig {
    const val packageName = "com.example.pdfconverter"
}

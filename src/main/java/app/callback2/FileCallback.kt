/*
 * Signals when file work starts, then its success and file path.
 */
package app.callback2

interface FileCallback {
    fun onStarted()
    fun onFinished(success: Boolean, filePath: String)
}

/*
 * Signals when a task starts, then its success and a message.
 */
package app.callback2

interface ResultCallback {
    fun onStarted()
    fun onFinished(success: Boolean, message: String)
}

/*
 * Delivers a produced path, flagged when cached, or reports a failure.
 */
package app.callback2

interface PathCallback {
    fun onPathReady(path: String, cached: Boolean)
    fun onFailed()
}

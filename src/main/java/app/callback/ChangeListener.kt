/*
 * Callback interface that reports a change as two integer codes: what changed and what kind of
 * change it was.
 */
package app.callback

interface ChangeListener {
    fun onChanged(observable: Int, changeType: Int)
}

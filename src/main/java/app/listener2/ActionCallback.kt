/*
 * Declares one no-argument callback, onAction, for implementers to run when an action occurs.
 */
package app.listener2

interface ActionCallback {
    fun onAction()
}

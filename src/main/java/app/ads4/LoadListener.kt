/*
 * Callback that reports whether a load succeeded.
 */
package app.ads4

interface LoadListener {
    fun onLoaded(success : Boolean)
}

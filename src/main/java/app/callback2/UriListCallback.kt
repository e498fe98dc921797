/*
 * Delivers a list of URIs when ready, or reports a failure.
 */
package app.callback2

import android.net.Uri

interface UriListCallback {
    fun onUrisReady(uris: ArrayList<Uri>)
    fun onFailed()
}

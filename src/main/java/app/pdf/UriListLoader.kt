/*
 * Runs scan on BackgroundExecutor and passes the resulting URI list to a UriListCallback, or calls
 * onFailed when the executor reports an error.
 */
package app.pdf

import android.net.Uri
import app.ads4.BackgroundExecutor
import app.callback2.UriListCallback
import java.util.concurrent.Callable

class UriListLoader {

    fun scan(path: String?): ArrayList<Uri> {
        val mFileList = ArrayList<Uri>()
        return mFileList
    }

    /**
     * Each call wraps the caller's callback in a new ScanCallback, so results for this request
     * arrive through onUrisReady.
     */
    fun scanAsync(path: String, callback: UriListCallback) {
        BackgroundExecutor.instance.executeCallable(
            Callable { scan(path) },
            ScanCallback(callback)
        )
    }

    private class ScanCallback(private val callback: UriListCallback) :
        BackgroundExecutor.ResultCallback<ArrayList<Uri>> {

        /**
         * The wrapped callback gets no start notification.
         */
        override fun onStart() = Unit

        override fun onSuccess(result: ArrayList<Uri>) = callback.onUrisReady(result)

        /**
         * Executor errors are reported to the callback through onFailed.
         */
        override fun onError(exception: Exception?) = callback.onFailed()
    }

    companion object {
        const val BUFFER_SIZE = 4096

        val instance = UriListLoader()
    }
}

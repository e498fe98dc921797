/*
 * Runs work on one shared background thread and reports each Callable's outcome on the main thread
 * through ResultCallback. When a queued job runs, onStart is posted to the main looper, the
 * Callable runs on the worker, and then onSuccess or onError is posted. One single-thread executor
 * serves every job, so tasks run one at a time in submission order.
 */
package app.ads4

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// Class để thực hiện công việc trên background thread và callback về main thread
class BackgroundExecutor {
    private val mExecutorService: Executor
    private val mMainHandler: Handler

    init {
        mExecutorService = Executors.newSingleThreadExecutor()
        mMainHandler = Handler(Looper.getMainLooper())
    }

    fun execute(runnable: Runnable) {
        mExecutorService.execute(runnable)
    }

    fun <R> executeCallable(callable: Callable<R>, callback: ResultCallback<R>) {
        mExecutorService.execute(Runnable { this.runCallable<R>(callable, callback) })
    }

    private fun <R> runCallable(callable: Callable<R>, callback: ResultCallback<R>) {
        // onStart is only posted, not awaited, so the Callable may already be running when it
        // fires. Because both posts go to the same Handler in order, onStart still arrives before
        // onSuccess or onError.
        try {
            // Thông báo bắt đầu trên main thread
            mMainHandler.post(Runnable { notifyStart<R>(callback) })

            // Thực thi trên background thread
            val result = callable.call()

            // Trả kết quả về main thread
            mMainHandler.post(Runnable { notifySuccess<R>(callback, result) })
        } catch (e: Exception) {
            e.printStackTrace()
            mMainHandler.post(Runnable { notifyError<R>(callback, e) })
        }
    }

    private fun <R> notifyStart(callback: ResultCallback<R>) {
        callback.onStart()
    }

    private fun <R> notifySuccess(callback: ResultCallback<R>, result: R) {
        callback.onSuccess(result)
    }

    private fun <R> notifyError(callback: ResultCallback<R>, e: Exception?) {
        callback.onError(e)
    }


    interface ResultCallback<R> {
        fun onStart()
        fun onSuccess(result: R)
        fun onError(e: Exception?)
    }
    companion object {
        private val shared = BackgroundExecutor()

        val instance: BackgroundExecutor
            get() = shared
    }
}

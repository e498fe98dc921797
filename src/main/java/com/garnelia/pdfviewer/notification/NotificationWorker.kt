/*
 * Runs a daily reminder through WorkManager. scheduleWork queues a one-time NotificationWorker
 * under a single unique name with a one-day delay. Each run posts a notification from ReaderStore
 * and then queues the next one-time run under that same name, so the chain keeps itself going
 * until cancelWork cancels the name. Every request carries the same tag, which observeWorkActive
 * watches to report whether any request is still pending or running. The delay of each follow-up
 * run depends on when the app was last opened, read from AppSettings.
 */
package com.garnelia.pdfviewer.notification

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garnelia.pdfviewer.MainApplication
import app.prefs.AppSettings
import notification.NotificationHelper
import store.ReaderStore
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequest as DelayedWorkRequest
import androidx.work.Constraints as WorkConstraints

class NotificationWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    companion object {
        const val WORKER_NAME = "NotificationWorker"
        /**
         * That is 86,400,000 ms, so HALF_DAY_MILLIS is 43,200,000 ms, the threshold that
         * rescheduleWork tests against.
         */
        const val ONE_DAY_MILLIS = 1000L * 60 * 60 * 24
        const val HALF_DAY_MILLIS = ONE_DAY_MILLIS / 2
        private val WORK_CONSTRAINTS: WorkConstraints = WorkConstraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(true)
            .build()
        const val PDF_READER_WORKER_NAME = "PdfReaderWorker"

        fun getWorkConstraints(): WorkConstraints = WORK_CONSTRAINTS

        /**
         * Cancelling by unique name covers both the first request from scheduleWork and every
         * follow-up from rescheduleWork, since all of them use PDF_READER_WORKER_NAME.
         */
        fun cancelWork() {
            WorkManager.getInstance(MainApplication.getInstance()).cancelUniqueWork(PDF_READER_WORKER_NAME)
        }

        fun observeWorkActive(): MutableLiveData<Boolean> {
            val result = MediatorLiveData<Boolean>()
            val instance = WorkManager.getInstance(MainApplication.getInstance())
            val liveData = instance.getWorkInfosByTagLiveData(PDF_READER_WORKER_NAME)
            // Each change to the tagged work list is reduced to one Boolean, and the source is
            // observed only while the returned LiveData itself has an active observer.
            result.addSource(liveData) { workInfo ->
                isAnyWorkActive(result, workInfo)
            }
            return result
        }

        fun scheduleWork() {
            val worker = DelayedWorkRequest.Builder(NotificationWorker::class.java)
                .setConstraints(getWorkConstraints())
                .addTag(PDF_READER_WORKER_NAME)
                .setInitialDelay(ONE_DAY_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(MainApplication.getInstance())
                .enqueueUniqueWork(PDF_READER_WORKER_NAME, ExistingWorkPolicy.REPLACE, worker)
        }

        /**
         * Probe if there exists any ([WorkInfo.State.RUNNING],
         * [WorkInfo.State.ENQUEUED] or [WorkInfo.State.BLOCKED])
         * work in [workInfo], and notify the [result].
         * @param result livedata to notify with any active work
         * presents or not
         * @param workInfo work info list
         */
        private fun isAnyWorkActive(result: MutableLiveData<Boolean>, workInfo: List<WorkInfo>) {
            var hasAnyWorkActive = false
            for (info in workInfo) {
                if (info.state == WorkInfo.State.RUNNING ||
                    info.state == WorkInfo.State.ENQUEUED ||
                    info.state == WorkInfo.State.BLOCKED
                ) {
                    hasAnyWorkActive = true
                    break
                }
            }
            // An empty list gives false, and postValue lets the callback deliver from any thread,
            // with the value set later on the main thread.
            result.postValue(hasAnyWorkActive)
        }
    }

    override fun doWork(): Result {
        // The notification is posted before the next run is queued, and the result is always
        // success, so WorkManager never retries a run.
        prepare()
        rescheduleWork()
        return Result.success()
    }

    /**
     * Posts the reminder: the newest document ReaderStore holds, opened from the notification, or the
     * plain reminder when it holds none.
     */
    fun prepare() {
        val paths = ReaderStore.getDefault().getPaths()
        if (paths.isEmpty()) {
            NotificationHelper.instance.showDefaultNotification()
        } else {
            NotificationHelper.instance.showNewFileNotification(paths.last())
        }
    }

    /**
     * Reschedule works:
     * - if the app was last opened more than [HALF_DAY_MILLIS] ago, clear
     * [ReaderStore] and reschedule work to run in [ONE_DAY_MILLIS].
     * - otherwise reschedule work to run in ([ONE_DAY_MILLIS] - delta)
     * (delta = now - [AppSettings.getOpenTime]).
     */
    fun rescheduleWork() {
        val openTime = AppSettings.openTime
        // For example, an app opened 4 hours ago gives a delta of 14,400,000 ms, which is not over
        // 43,200,000, so the delay is 86,400,000 - 14,400,000 = 72,000,000 ms (20 hours). An app
        // opened 13 hours ago counts as a cold start, which clears the store and waits a full day.
        // Exactly 12 hours is not a cold start and yields a 12-hour delay.
        val isColdStart = System.currentTimeMillis() - openTime > HALF_DAY_MILLIS
        if (isColdStart) {
            ReaderStore.getDefault().clear()
        }
        val nextSchedule = if (isColdStart) {
            ONE_DAY_MILLIS
        } else {
            ONE_DAY_MILLIS - (System.currentTimeMillis() - openTime)
        }
        val worker = DelayedWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(nextSchedule, TimeUnit.MILLISECONDS)
            .addTag(PDF_READER_WORKER_NAME)
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(PDF_READER_WORKER_NAME, ExistingWorkPolicy.REPLACE, worker)
    }
}

/*
 * Callbacks the service host implements so that AppMeasurementService can finish jobs, check start
 * ids and complete wakeful intents.
 */
package app.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void completeWakefulIntent(Intent intent);

    void finishJob(JobParameters jobParameters, boolean needsReschedule);

    boolean handleStartId(int startId);
}

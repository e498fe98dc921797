/*
 * Handles service and job lifecycle callbacks on behalf of the Context passed in. The upload paths
 * cast that context to ServiceCallbacks, so it must implement it. Start requests with the UPLOAD
 * action pass a completion callback to runOnUploadThread, which posts it as a DeferredTask through
 * UploadController's settings object; when run, the callback finishes the job or completes the
 * wakeful intent. Binding with the START action returns a MeasurementService backed by the
 * UploadController instance for the same context. Logging goes through the AppContextHolder2
 * instance looked up for the context on each call.
 */
package app.measurement.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import app.annotation.CalledOnMainThread;
import app.service.util.Preconditions;

public final class AppMeasurementService  {
    /**
     * Host service context, also cast to ServiceCallbacks when an upload completes.
     */
    public final Context context;

    public AppMeasurementService(Context bc) {
        Preconditions.checkNotNull(bc);
        this.context = bc;
    }

    @CalledOnMainThread
    @TargetApi(24)
    public final boolean onStartJob(JobParameters parameters) {
        AppContextHolder2 holder = AppContextHolder2.getInstance(this.context, null, null);
        AppConfig logger = holder.getLogger();
        // The action is read from the job's extras bundle, not from an intent; for any other
        // action this method does not finish the job.
        String action = parameters.getExtras().getString("action");
        holder.checkInitialized();
        logger.verbose().logWithValue("Local AppMeasurementJobService called. action", action);
        if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
            // Once the posted work runs, finishJob is called with needsReschedule false.
            this.runOnUploadThread(() -> {
                logger.verbose().logMessage("AppMeasurementJobService processed last upload request.");
                ((ServiceCallbacks)this.context).finishJob(parameters, false);
            });
        }
        // Returning true tells the job scheduler that the work continues asynchronously, and this
        // holds for non-upload actions as well.
        return true;
    }

    @CalledOnMainThread
    public final int onStartCommand(Intent intent, int flags, int startId) {
        AppContextHolder2 holder = AppContextHolder2.getInstance(this.context, null, null);
        AppConfig logger = holder.getLogger();
        if (intent == null) {
            logger.warn().logMessage("AppMeasurementService started with null intent");
            // 2 is Service.START_NOT_STICKY, so the system is not asked to recreate the service to
            // redeliver this command.
            return 2;
        } else {
            String action = intent.getAction();
            holder.checkInitialized();
            logger.verbose().logWithValues("Local AppMeasurementService called. startId, action", startId, action);
            if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
                this.runOnUploadThread(() -> {
                    // Only when handleStartId returns true for this startId is the success logged
                    // and the wakeful intent completed.
                    if (((ServiceCallbacks)this.context).handleStartId(startId)) {
                        logger.verbose().logWithValue("Local AppMeasurementService processed last upload request. StartId", startId);
                        this.getLogger().verbose().logMessage("Completed wakeful intent.");
                        ((ServiceCallbacks)this.context).completeWakefulIntent(intent);
                    }
                });
            }
            return 2;
        }
    }

    @CalledOnMainThread
    public final IBinder onBind(Intent intent) {
        if (intent == null) {
            this.getLogger().error().logMessage("onBind called with null intent");
            return null;
        } else {
            String action = intent.getAction();
            if ("com.google.android.gms.measurement.START".equals(action)) {
                // Each bind with this action creates a new binder over the UploadController for
                // this context.
                return new MeasurementService(UploadController.getInstance(this.context), null);
            } else {
                this.getLogger().warn().logWithValue("onBind received unknown action", action);
                return null;
            }
        }
    }

    @CalledOnMainThread
    public final void onDestroy() {
        AppContextHolder2 holder = AppContextHolder2.getInstance(this.context, null, null);
        AppConfig logger = holder.getLogger();
        holder.checkInitialized();
        logger.verbose().logMessage("Local AppMeasurementService is shutting down");
    }

    @CalledOnMainThread
    public final void onCreate() {
        AppContextHolder2 holder = AppContextHolder2.getInstance(this.context, null, null);
        AppConfig logger = holder.getLogger();
        holder.checkInitialized();
        logger.verbose().logMessage("Local AppMeasurementService is starting up");
    }

    @CalledOnMainThread
    public final void onRebind(Intent intent) {
        if (intent == null) {
            this.getLogger().error().logMessage("onRebind called with null intent");
        } else {
            String action = intent.getAction();
            this.getLogger().verbose().logWithValue("onRebind called. action", action);
        }
    }

    public final void runOnUploadThread(Runnable work) {
        UploadController client = UploadController.getInstance(this.context);
        // DeferredTask receives this service, the controller and the work; the work runs wherever
        // the settings object executes posted tasks.
        client.getSettings().post(new DeferredTask(this, client, work));
    }

    @CalledOnMainThread
    public final boolean onUnbind(Intent intent) {
        if (intent == null) {
            this.getLogger().error().logMessage("onUnbind called with null intent");
        } else {
            String action = intent.getAction();
            this.getLogger().verbose().logWithValue("onUnbind called for intent. action", action);
        }

        // Returning true asks Android to call onRebind on later binds to this service.
        return true;
    }

    public final AppConfig getLogger() {
        // Looks the holder up on every call instead of keeping a reference to it.
        return AppContextHolder2.getInstance(this.context, null, null).getLogger();
    }
}

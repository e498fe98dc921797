package app.measurement.internal;

import android.os.Handler;
import android.os.Looper;
import app.annotation.EventCallbackAnnotation;
import util.handler.LooperHandler;

/**
 * Tracker of session start/end via activity lifecycle.
 */
public final class MeasurementActivityTracker extends BaseInitializer {

    public final ResumeDispatcher resumeDispatcher;

    /**
     * Component responsible for tracking user inactivity.
     */
    public final InactivityTimer inactivityTimer;

    /**
     * Component handling pauses while initialization is deferred, and resumes while it is deferred
     * or a session is flagged.
     */
    public final PauseDispatcher pauseDispatcher;

    public Handler handler;

    public MeasurementActivityTracker(AppContextHolder2 appContext) {
        super(appContext);
        this.resumeDispatcher = new ResumeDispatcher(this);
        this.inactivityTimer = new InactivityTimer(this);
        this.pauseDispatcher = new PauseDispatcher(this);
    }

    /**
     * Handles a resumed activity.
     *
     * @param time Time of the activity event.
     */
    public static void onActivityResumed(MeasurementActivityTracker tracker, long time) {
        tracker.checkMainThread();
        // The handler must exist before inactivityTimer posts or removes callbacks.
        tracker.createHandler();

        tracker.provider.getConfig().getLogger().log("Activity resumed, time", time);

        // This reads the session flag before inactivityTimer.cancel clears it below. Reversing the
        // two would hide a flagged session from pauseDispatcher.
        if (tracker.provider.getAppSettings().isDeferred() || tracker.provider.getStateStore().sessionFlag.getValue()) {
            tracker.pauseDispatcher.resume(time);
        }

        tracker.inactivityTimer.cancel();
        ResumeDispatcher dispatcher = tracker.resumeDispatcher;
        dispatcher.owner.checkMainThread();
        // When disabled, the pending timeout is still cancelled but no resume is dispatched.
        if (!dispatcher.owner.provider.isEnabled()) {
            return;
        }
        // Uses elapsed realtime, not the event time passed in.
        dispatcher.dispatch(dispatcher.owner.provider.getScheduler().elapsedRealtime(), false);
    }

    /**
     * Handles a paused activity.
     *
     * @param time Time of the activity event.
     */
    public static void onActivityPaused(MeasurementActivityTracker tracker, long time) {
        tracker.checkMainThread();
        tracker.createHandler();

        tracker.provider.getConfig()
                .getLogger()
                .log("Activity paused, time", time);

        // The inactivity timeout is scheduled on every pause. pauseDispatcher only sees the pause
        // while initialization is deferred.
        tracker.inactivityTimer.schedule(time);
        if (tracker.provider.getAppSettings().isDeferred()) {
            tracker.pauseDispatcher.pause(time);
        }
    }

    @EventCallbackAnnotation
    public final void createHandler() {
        checkMainThread();
        // Created only once, on the main thread, and always bound to the main looper.
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    public static void ensureHandler(MeasurementActivityTracker tracker) {
        tracker.createHandler();
    }

    public static Handler getHandler(MeasurementActivityTracker tracker) {
        return tracker.handler;
    }

    @Override
    public final boolean isInitializationDeferred() {
        return false;
    }

    /** How long the activity in front has been engaged, in milliseconds; 0 while none is. */
    public final long getDuration() {
        return resumeDispatcher.getDuration(provider.getScheduler().elapsedRealtime());
    }
}

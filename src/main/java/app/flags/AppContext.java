/*
 * Forwards the app's activity lifecycle to AnalyticsManager. For each created, started, resumed,
 * paused and stopped event, it wraps the activity, together with this callback, in its own task
 * object and hands that task to AnalyticsManager.runTask. Save-state and destroy events are
 * dropped. The instance receives events only after it is registered on the Application.
 */
package app.flags;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands the app's activity lifecycle to the measurement service, one task per event. */
public final class AppContext implements Application.ActivityLifecycleCallbacks {
    public final AnalyticsManager analyticsManager;

    public AppContext(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the created task also carries savedInstanceState, which is null when the activity
        // starts fresh.
        AnalyticsManager.runTask(analyticsManager, new ActivityCreatedTask(this, savedInstanceState, activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsManager.runTask(analyticsManager, new ActivityStartedTask(this, activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager.runTask(analyticsManager, new ActivityResumedTask(this, activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager.runTask(analyticsManager, new ActivityPausedTask(this, activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AnalyticsManager.runTask(analyticsManager, new ActivityStoppedTask(this, activity));
    }

    /**
     * No task is sent for saved state or destruction; both events return at once.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Forwards an activity-created lifecycle callback to the measurement service when run as a
 * ServiceTask. It passes the wrapped activity, a filtered copy of the saved state and the elapsed
 * realtime captured when the task was built.
 */
package app.flags;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.service.util.Preconditions;

import app.fragment.ObjectWrapper;

public final class ActivityCreatedTask extends ServiceTask {
    /** Reference to the AppContext. */
    public final AppContext callbacks;
    /** Reference to the Bundle savedState. */
    public final Bundle savedState;
    /** Reference to the Activity. */
    public final Activity activity;

    /**
     * The constructor for the ActivityCreatedTask.
     */
    public ActivityCreatedTask(AppContext callbacks, Bundle savedState, Activity activity) {
        super(callbacks.analyticsManager, /* isInternal */ true);
        this.callbacks = callbacks;
        this.savedState = savedState;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // Only a nested Bundle stored under the screen-service key is copied into a fresh Bundle.
        // Other saved-state entries are dropped, and a value of another type under that key is
        // ignored. A null savedState stays null rather than becoming an empty Bundle.
        Bundle state = null;
        if (savedState != null) {
            state = new Bundle();

            if (savedState.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = savedState.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    state.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        }

        Preconditions.checkNotNull(AnalyticsManager.getMeasurementService(callbacks.analyticsManager))
                .onActivityCreated(ObjectWrapper.wrap(activity), state, elapsedTime);
    }
}

package app.ads2;

import android.util.Log;

/** Reports how long the steps of a search ad took, to the log. */
public class TimingReporter {
    public static TimingReporter getReporter(TimingReporter reporter) {
        return reporter;
    }

    public void reportDuration(int event, long millis) {
        Log.d("Ads", "event " + event + ": " + millis + " ms");
    }

    public void reportWithMessage(int event, long millis, String message) {
        Log.d("Ads", "event " + event + ": " + millis + " ms " + message);
    }
}

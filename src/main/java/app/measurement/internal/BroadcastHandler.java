/*
 * Contract for code that handles a broadcast Intent, delivered together with its Context.
 */
package app.measurement.internal;

import android.content.Context;
import android.content.Intent;

public interface BroadcastHandler {

    void onReceive(Context context, Intent intent);
}

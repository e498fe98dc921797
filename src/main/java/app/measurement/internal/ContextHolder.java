/*
 * Holds the application context derived from a given context; the constructor checks both the
 * given context and its application context against null.
 */
package app.measurement.internal;

import android.content.Context;
import app.compat.SdkVisibility;
import app.service.util.Preconditions;

@SdkVisibility
public final class ContextHolder {
    public final Context appContext;

    @SdkVisibility
    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context appContext = context.getApplicationContext();
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
    }
}

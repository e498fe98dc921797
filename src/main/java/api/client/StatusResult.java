/*
 * Holds a ConnectionResult together with an int status code, and the constructor rejects a null
 * result through Preconditions.checkNotNull before either field is assigned.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;
import app.service.util.Preconditions;

public final class StatusResult {
    public final int statusCode;
    public final ConnectionResult result;

    public StatusResult(ConnectionResult result, int statusCode) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final ConnectionResult getResult() {
        return result;
    }
}

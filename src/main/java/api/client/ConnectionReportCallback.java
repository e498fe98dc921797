package api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.o000oOoO_2;

import app.service.util.BaseServiceClient;

/**
 * Told of the result of binding one API's client while a GoogleApiClient connects. A failure of a
 * required API ends connecting; an optional API's failure is passed over.
 */
public final class ConnectionReportCallback implements BaseServiceClient.ConnectionListener {
    public final o000oOoO_2 state;
    public final boolean optional;

    public ConnectionReportCallback(o000oOoO_2 state, boolean optional) {
        this.state = state;
        this.optional = optional;
    }

    public static boolean isOptional(ConnectionReportCallback callback) {
        return callback.optional;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        o000oOoO_2.OooOoO(state).lock();
        try {
            if (!result.isSuccess() && !optional) {
                o000oOoO_2.OooOoo(state, result);
            } else {
                o000oOoO_2.OooOooo(state);
            }
        } finally {
            o000oOoO_2.OooOoO(state).unlock();
        }
    }
}

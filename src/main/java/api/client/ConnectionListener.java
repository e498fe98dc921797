/*
 * Declares three callbacks for an implementer: a connect notice with an optional Bundle, a change
 * with a reason and a flag, and a received ConnectionResult.
 */
package api.client;

import android.os.Bundle;

import annotation.Nullable;
import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {
    void onConnected(@Nullable Bundle bundle);

    void onConnectionChanged(int reason, boolean flag);

    public void onResultReceived(ConnectionResult connResult);

}

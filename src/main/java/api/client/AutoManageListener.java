/*
 * Connection-failure listener bound to one client id. Each ConnectionResult it receives is logged
 * and passed to the helper's beginFailureResolution, tagged with that id.
 */
package api.client;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import Annotations.NonNull;
import Annotations.Nullable;

public final class AutoManageListener implements com.google.android.gms.common.api.OooO0OO_2.OooO0OO_3 {

    public final int clientId;
    public final com.google.android.gms.common.api.OooO0OO_2 client;
    public final @Nullable com.google.android.gms.common.api.OooO0OO_2.OooO0OO_3 failureListener;
    public final CertData autoManageHelper;

    public AutoManageListener(CertData autoManageHelper, int clientId, com.google.android.gms.common.api.OooO0OO_2 client, com.google.android.gms.common.api.OooO0OO_2.OooO0OO_3 listener) {
        this.autoManageHelper = autoManageHelper;
        this.clientId = clientId;
        this.client = client;
        this.failureListener = listener;
    }

    @Override
    public final void OooOooO(@NonNull ConnectionResult connectionResult) {
        Log.d("AutoManageHelper", "beginFailureResolution for " + connectionResult);
        // The stored clientId, not anything in the ConnectionResult, tells the helper which
        // managed client failed.
        autoManageHelper.beginFailureResolution(connectionResult, clientId);
    }
}

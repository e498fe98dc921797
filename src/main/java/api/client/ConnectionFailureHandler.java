package api.client;

import com.google.android.gms.common.ConnectionResult;

public abstract interface ConnectionFailureHandler extends com.google.android.gms.common.api.OooO0OO_2.OooO0O0_2 {
    /**
     * Receives the failing client and its autoManage flag along with the result.
     */
    public abstract void onConnectionFailure(ConnectionResult connectionResult, com.google.android.gms.common.api.OooO00o_2<?> client, boolean autoManage);
}

/*
 * Sends video lifecycle events over the IBinder given at construction. Each callback takes a
 * Parcel from the inherited OooOooO and passes it to o0ooOOo with a fixed integer: 1 for end, 2
 * for pause, 3 for play complete, 4 for start and 5 for mute.
 */
package ads.banner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.y8;

public final class VideoLifecycleCallbacksProxy extends y8 implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoStart() throws RemoteException {
        o0ooOOo(4, OooOooO());
    }

    @Override
    public final void onVideoPlayComplete() throws RemoteException {
        o0ooOOo(3, OooOooO());
    }

    @Override
    public final void onVideoPause() throws RemoteException {
        o0ooOOo(2, OooOooO());
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
        o0ooOOo(1, OooOooO());
    }

    @Override
    public final void onVideoMute(boolean muted) throws RemoteException {
        Parcel parcel = OooOooO();
        int i = a9.OooO0O0;
        // The flag goes into the parcel as an int, 1 when muted and 0 otherwise, and is written
        // before the parcel is sent.
        parcel.writeInt(muted ? 1 : 0);
        o0ooOOo(5, parcel);
    }

}

/*
 * Callbacks for stages of an ad video's playback and mute changes; each may throw RemoteException.
 */
package ads.banner;

import android.os.RemoteException;

public interface VideoLifecycleCallbacks {
    void onVideoStart() throws RemoteException;

    void onVideoPlayComplete() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onVideoMute(boolean muted) throws RemoteException;
}

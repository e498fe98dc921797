package ads.core;

import ads.banner.RemoteVideoController;

/** Controls the video of an ad through the remote controller it is given. */
public final class VideoController {
    private RemoteVideoController delegate;

    public void setDelegate(RemoteVideoController delegate) {
        this.delegate = delegate;
    }

    public RemoteVideoController getDelegate() {
        return delegate;
    }
}

package app.ads3;

import ads.banner.AdErrorParcel;

public abstract class ResponseListener {
    public void onResponse(AdErrorParcel adErrorParcel) {
    }
}

package ads.banner;

import android.os.Bundle;

/** What a loaded ad's source reported: adapter, source, latency, credentials and any error. */
public final class AdResponseData {
    public AdErrorParcel adErrorParcel;
    public String adapterName;
    public String adSourceName;
    public String adSourceId;
    public String adSourceInstanceName;
    public String adSourceInstanceId;
    public long latency;
    public Bundle credentials = new Bundle();
}

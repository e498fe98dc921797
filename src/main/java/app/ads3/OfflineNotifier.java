package app.ads3;

import android.content.Context;

/** Shows offline notifications for an adapter; here it only records what it was set up with. */
public class OfflineNotifier {
    public Context context;
    public String adapterName;

    public void initialize(Context context, String adapterName) {
        this.context = context;
        this.adapterName = adapterName;
    }
}

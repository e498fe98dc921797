package ads.banner;

import android.content.Context;

/** An ad request as it is sent to the ad manager: the request and the context it was made in. */
public class AdRequestParcel {
    public final AdRequestInfo request;
    public final String packageName;

    public AdRequestParcel(Context context, AdRequestInfo request) {
        this.request = request;
        this.packageName = context == null ? null : context.getPackageName();
    }
}

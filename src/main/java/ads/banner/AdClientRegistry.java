package ads.banner;

import com.google.android.gms.internal.ads.b60;

/** Holds the view helper and the client factory of the ads runtime. */
public class AdClientRegistry {
    private static final b60 VIEW_UTIL = new b60();
    private static final AdClientFactory CLIENT_FACTORY = new AdClientFactory();

    public static b60 getViewUtil() {
        return VIEW_UTIL;
    }

    public static AdClientFactory getClientFactory() {
        return CLIENT_FACTORY;
    }
}

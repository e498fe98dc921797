package app.ads3;

import android.content.Context;

/** Loads ads for a domain; nothing is loaded here. */
public class AdLoader {
    public String lastDomain;

    public void load(Context context, String domain, boolean force, boolean retry) {
        this.lastDomain = domain;
    }
}

package app.ads2;

import com.google.android.gms.internal.ads.a6;

import java.util.concurrent.Callable;

/** Makes the ad data processor a search ad view uses, off the main thread. */
public class PendingSettingsTask implements Callable<a6> {
    public final SearchAdWebView owner;

    public PendingSettingsTask(SearchAdWebView owner) {
        this.owner = owner;
    }

    @Override
    public a6 call() {
        return new a6();
    }
}

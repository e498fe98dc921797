/*
 * Background task that waits for pending settings on a SearchAdWebView, stores the result as the
 * view's ad data processor, builds a query URL, and loads that URL into the view's WebView on the
 * main thread. doInBackground hands off to fetchUrl, and onPostExecute receives its URL.
 */
package app.ads2;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.i60;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LoadUrlTask extends AsyncTask<Void, Void, String> {
    public final SearchAdWebView owner;

    public LoadUrlTask(final SearchAdWebView owner, LoadUrlCallback callback) {
        this.owner = owner;
    }

    public final String fetchUrl(final Void... array) {
        // Waits up to one second for the pending result before building the URL.
        try {
            SearchAdWebView.setAdDataProcessor(
                    owner,
                    (a6) SearchAdWebView.getPendingSettings(owner).get(1000L, TimeUnit.MILLISECONDS)
            );
        }
        catch (InterruptedException | ExecutionException e) {
            i60.OooO0oo("", e);
        }
        catch (TimeoutException e2) {
            i60.OooO0oo("", e2);
        }
        // The URL is built even when the wait failed or timed out, and in that case this call has
        // not set the processor.
        return owner.buildQueryUrl();
    }

    @Override
    public final String doInBackground(final Void... array) {
        return fetchUrl(array);
    }

    @Override
    public final void onPostExecute(final String s) {
        // Nothing is loaded if the WebView is gone or no URL came back.
        if (SearchAdWebView.getWebView(owner) != null && s != null) {
            SearchAdWebView.getWebView(owner).loadUrl(s);
        }
    }
}

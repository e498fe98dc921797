package app.ads2;

import android.webkit.WebViewClient;

/** The web view client of a search ad view. */
public class SearchAdWebViewClient extends WebViewClient {
    public final SearchAdWebView owner;

    public SearchAdWebViewClient(SearchAdWebView owner) {
        this.owner = owner;
    }
}

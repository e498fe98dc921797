package app.ads2;

public class SearchAdWebViewClient {
}

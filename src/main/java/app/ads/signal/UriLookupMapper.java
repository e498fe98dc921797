/*
 * Keeps a URI and, for each string value it is applied to, returns SignalCollector.appendValue of
 * that URI and value.
 */
package app.ads.signal;

import android.net.Uri;

import com.google.android.gms.internal.ads.ft2;

public final class UriLookupMapper implements ft2 {
    public final SignalCollector processor;
    public final Uri uri;
    public UriLookupMapper(SignalCollector processor, Uri uri) {
        this.processor = processor;
        this.uri = uri;
    }
    @Override
    public final Object apply(Object value) {
        // The input must be a String, or the cast throws ClassCastException.
        return SignalCollector.appendValue(this.uri, (String) value);
    }
}

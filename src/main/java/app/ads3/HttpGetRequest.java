/*
 * A GET request built on r0. The constructor wraps the listener in a RequestErrorListener and
 * seeds an h60 object with the URL and method. When a response is delivered, its fields are added
 * to that h60 object, and the body is added too if the check allows it. Only then does the
 * listener receive the response.
 */
package app.ads3;

import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.h60;
import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.m0;
import com.google.android.gms.internal.ads.r0;
import com.google.android.gms.internal.ads.x0;

import java.util.Map;

public final class HttpGetRequest extends r0 {
    public final b70 listener;
    public final h60 responseBuilder;

    public HttpGetRequest(String url, Map headers, b70 listener) {
        super(0, url, new RequestErrorListener(listener));   // method = GET
        this.listener = listener;
        this.responseBuilder = new h60(null);
        this.responseBuilder.OooO0Oo(url, "GET", null, null);
    }

    @Override
    public final x0 OooO(m0 response) {
        return x0.OooO0O0(response, l1.OooO0O0(response));
    }

    @Override
    public final void OooOo0(Object obj) {
        m0 response = (m0) obj;
        responseBuilder.OooO0o(response.OooO0OO, response.OooO00o);
        h60 responseBuilder = this.responseBuilder;
        byte[] body = response.OooO0O0;
        // The body is added only when the static check passes and the response has a body, so a
        // null body is skipped.
        if (h60.OooOO0O() && body != null) {
            responseBuilder.OooO0oo(body);
        }
        listener.OooO0OO(response);
    }
}

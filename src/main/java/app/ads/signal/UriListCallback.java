/*
 * Handles the success or failure of an asynchronous step that yields a List of URIs. On success
 * the list is first stored on the processor and then passed to the sink. If pinging is enabled on
 * the processor or appendParam was set, each URI is sent through the processor's pinger, and
 * tagged ones get an extra query parameter set to "1". On failure the error message goes to the
 * sink with an "Internal error: " prefix. A RemoteException from the sink is logged, not thrown.
 */
package app.ads.signal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.r03;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.sg;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import ads.banner.AdComponentsHolder;

public final class UriListCallback implements r03 {
    public final SignalCollector processor;
    public final ry sink;
    /**
     * When true, the ping loop runs even if pinging is off on the processor.
     */
    public final boolean appendParam;
    public UriListCallback(SignalCollector processor, ry sink, boolean appendParam) {
        this.processor = processor;
        this.sink = sink;
        this.appendParam = appendParam;
    }
    @Override
    public final void OooO0OO(@Nonnull Object result) {
        List list = (List) result;
        try {
            // Storing comes first, so the processor keeps the URIs even if the sink call that
            // follows throws.
            SignalCollector.storeUris(this.processor, list);
            this.sink.o00OoOO0(list);
            boolean v0 = SignalCollector.isPingEnabled(this.processor);
            if (v0 || this.appendParam) {
                // Ping each URI; tagged URIs always, the rest only when the flag is on.
                Iterator i = list.iterator();
                while (i.hasNext()) {
                    Uri uri = (Uri) i.next();
                    // Tagging here uses shouldTagUri and isPingEnabled, where the ArrayList
                    // variant uses the batch checks.
                    boolean v1 = this.processor.shouldTagUri(uri);
                    if (v1) {
                        Uri uri3 = SignalCollector.appendQueryParameter(this.processor, uri, SignalCollector.getParameterName(this.processor), "1");
                        SignalCollector.getPinger(this.processor).OooO0OO(uri3.toString(), null);
                    } else {
                        sg s3 = bh.o0O0OOo;
                        boolean v2 = ((Boolean) AdComponentsHolder.getZgComponent().OooO0O0(s3)).booleanValue();
                        if (v2) {
                            SignalCollector.getPinger(this.processor).OooO0OO(uri.toString(), null);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            // The exception is only logged, so the caller never sees a sink failure.
            i60.OooO0o0("", e);
        }
    }

    @Override
    public final void OooO00o(Throwable error) {
        try {
            // A null message is appended as the text "null".
            String msg = error.getMessage();
            StringBuilder sb = new StringBuilder("Internal error: ");
            sb.append(msg);
            this.sink.OooOOoo(sb.toString());
        } catch (RemoteException e) {
            i60.OooO0o0("", e);
        }
    }
}

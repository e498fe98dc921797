package app.ads.signal;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.ce1;
import com.google.android.gms.internal.ads.dl2;
import com.google.android.gms.internal.ads.g13;
import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.nf2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Collects the signals of ad requests and the urls they report, and pings those urls through its
 * network. Pinging is off until it is turned on.
 */
public class SignalCollector {
    public static int signalCount;

    public final kd0 signals;
    public final Context context;
    public final a6 request;
    public final nf2 network;
    public final g13 backgroundExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final ce1 adSettings;
    public final dl2 signalSettings;
    public final n60 config;
    public final List<Uri> storedUris = new ArrayList<>();
    public boolean pingEnabled;
    public boolean batchPingEnabled;
    public String parameterName;

    public SignalCollector(kd0 signals, Context context, a6 request, nf2 network, g13 backgroundExecutor,
            ScheduledExecutorService scheduledExecutor, ce1 adSettings, dl2 signalSettings, n60 config) {
        this.signals = signals;
        this.context = context;
        this.request = request;
        this.network = network;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.adSettings = adSettings;
        this.signalSettings = signalSettings;
        this.config = config;
        signalCount++;
    }

    public static void storeUris(SignalCollector collector, List uris) {
        synchronized (collector.storedUris) {
            for (Object uri : uris) {
                collector.storedUris.add((Uri) uri);
            }
        }
    }

    public static boolean isPingEnabled(SignalCollector collector) {
        return collector.pingEnabled;
    }

    public static boolean isBatchPingEnabled(SignalCollector collector) {
        return collector.batchPingEnabled;
    }

    public static String getParameterName(SignalCollector collector) {
        return collector.parameterName;
    }

    public static nf2 getPinger(SignalCollector collector) {
        return collector.network;
    }

    /** The uri with the parameter added; without a name it is returned as it is. */
    public static Uri appendQueryParameter(SignalCollector collector, Uri uri, String name, String value) {
        if (name == null) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    /** The uri with the value as its "nas" parameter; an empty value leaves it as it is. */
    public static Uri appendValue(Uri uri, String value) {
        if (value == null || value.isEmpty()) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter("nas", value).build();
    }

    /** Whether the uri is one this collector stored. */
    public boolean shouldTagUri(Uri uri) {
        synchronized (storedUris) {
            return storedUris.contains(uri);
        }
    }

    public boolean shouldTagBatchUri(Uri uri) {
        return shouldTagUri(uri);
    }
}

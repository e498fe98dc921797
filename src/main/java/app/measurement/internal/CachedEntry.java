package app.measurement.internal;

import java.math.BigInteger;
import java.util.Locale;

/** A random value the event rules attach to an event's bundles, and when it was made. */
public final class CachedEntry {
    public final long timestamp;
    public final String value;

    public CachedEntry(UploadController controller, UnusedHolder unused) {
        this.timestamp = controller.getScheduler().currentTimeMillis();
        byte[] bytes = new byte[16];
        controller.getClock2().getRandom().nextBytes(bytes);
        this.value = String.format(Locale.US, "%032x", new BigInteger(1, bytes));
    }
}

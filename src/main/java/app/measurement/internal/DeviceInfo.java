package app.measurement.internal;

import android.os.Build;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The device facts a bundle carries: its OS version code and its time zone's offset from GMT. */
public final class DeviceInfo {
    public final AppContextHolder2 holder;
    private long gmtOffsetMinutes;
    private boolean read;

    public DeviceInfo(AppContextHolder2 holder) {
        this.holder = holder;
    }

    /** Reads the time zone's offset again. */
    public final synchronized void refresh() {
        Calendar calendar = Calendar.getInstance();
        gmtOffsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        read = true;
    }

    public final void update() {
        refresh();
    }

    /** The OS's API level. */
    public final long getVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** The offset from GMT in minutes, as last read. */
    public final synchronized long getGmtOffset() {
        if (!read) {
            refresh();
        }
        return gmtOffsetMinutes;
    }
}

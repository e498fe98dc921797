package app.measurement.internal;

import android.os.Bundle;

/** An event taken apart for editing: name, origin, time and a copy of its parameters. */
public final class EventBuilder {
    public String name;
    public String origin;
    public long timestamp;
    public final Bundle bundle;

    private EventBuilder(String name, String origin, long timestamp, Bundle bundle) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.bundle = bundle;
    }

    public static EventBuilder fromEvent(EventParcel event) {
        return new EventBuilder(event.name, event.origin, event.timestamp, event.params.copyBundle());
    }

    public final EventParcel build() {
        return new EventParcel(name, new EventParams(new Bundle(bundle)), origin, timestamp);
    }
}

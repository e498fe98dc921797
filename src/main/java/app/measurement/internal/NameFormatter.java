package app.measurement.internal;

/**
 * Formats event, parameter and user-property names and events for the log. Names are logged as
 * they are: this build keeps no table of public names to map them to.
 */
public final class NameFormatter {
    public final AppContextHolder2 holder;

    public NameFormatter(AppContextHolder2 holder) {
        this.holder = holder;
    }

    public final String format(String name) {
        return name;
    }

    public final String formatName(String name) {
        return name;
    }

    public final String formatEventName(String name) {
        return name;
    }

    public final String formatUserProperty(String name) {
        return name;
    }

    public final String formatPropertyName(String name) {
        return name;
    }

    /** The event's name, origin and parameters. */
    public final String formatEvent(EventParcel event) {
        if (event == null) {
            return null;
        }
        return "origin=" + event.origin + ",name=" + event.name + ",params=" + event.params;
    }
}

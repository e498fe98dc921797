package app.flags;

import java.util.Map;

/** The event a rule reads and edits: its name, timestamp and parameters. */
public interface DisposableSubscription {
    String getEventName();

    void setEventName(String name);

    long getTimestamp();

    Object getParamValue(String name);

    void setParamValue(String name, Object value);

    Map getParams();
}

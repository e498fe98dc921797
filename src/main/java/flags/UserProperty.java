/*
 * Holds one user property as a message whose value is a one-of: the boxed value fields double as
 * presence flags, the has methods test them for null, and the get methods fall back to empty text,
 * 0 or 0.0. Changes go through the static setters, each taking the target property.
 */
package flags;

import app.flags.GeneratedMessage;
import app.flags.MessageLiteOrBuilder;

import java.util.Objects;

import proto.UserPropertyBuilder;

/** One user property of an upload bundle: name, time set, and one string, long or double value. */
public final class UserProperty extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final UserProperty DEFAULT_INSTANCE = registered(new UserProperty());

    String name = "";
    long timestamp;
    String stringValue;
    /**
     * Boxed so that null means unset; after any value setter runs, only the field it set is
     * non-null.
     */
    Long longValue;
    Double doubleValue;

    public static UserProperty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserPropertyBuilder newBuilder() {
        return (UserPropertyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, UserProperty::new, UserPropertyBuilder::new);
    }

    public final String getName() {
        return name;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasStringValue() {
        return stringValue != null;
    }

    public final String getStringValue() {
        // Unset reads as empty text, so use hasStringValue to tell an empty value from no value.
        return stringValue == null ? "" : stringValue;
    }

    public final boolean hasLongValue() {
        return longValue != null;
    }

    public final long getLongValue() {
        return longValue == null ? 0L : longValue;
    }

    public final boolean hasDoubleValue() {
        return doubleValue != null;
    }

    public final double getDoubleValue() {
        return doubleValue == null ? 0.0 : doubleValue;
    }

    public static void setName(UserProperty property, String name) {
        // A null name throws NullPointerException; the field starts as empty text.
        property.name = Objects.requireNonNull(name);
    }

    public static void setTimestamp(UserProperty property, long timestamp) {
        property.timestamp = timestamp;
    }

    /** Each setter of a value clears the other two: a property holds one value. */
    public static void setLongValue(UserProperty property, long value) {
        // Example: after setStringValue(p, "a") then setLongValue(p, 5), hasStringValue is false
        // and getLongValue returns 5.
        property.longValue = value;
        property.stringValue = null;
        property.doubleValue = null;
    }

    public static void setStringValue(UserProperty property, String value) {
        // A null value throws before anything changes, so a failed call leaves any earlier long or
        // double value in place.
        property.stringValue = Objects.requireNonNull(value);
        property.longValue = null;
        property.doubleValue = null;
    }

    public static void setDoubleValue(UserProperty property, double value) {
        property.doubleValue = value;
        property.stringValue = null;
        property.longValue = null;
    }
}

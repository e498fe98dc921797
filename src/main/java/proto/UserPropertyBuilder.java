/*
 * Builder for UserProperty messages that starts from the default instance. Each setter calls
 * copyOnWrite, then hands the builder's property to the matching static UserProperty setter, and
 * returns itself for chaining.
 */
package proto;

import app.flags.AbstractBuilder;
import app.flags.MessageLiteOrBuilder;

import flags.UserProperty;

/** Builds UserProperty messages: name, time set, and one string, long or double value. */
public final class UserPropertyBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public UserPropertyBuilder() {
        super(UserProperty.getDefaultInstance());
    }

    /**
     * instance is held as the base type; this cast is how every setter reaches the property.
     */
    private UserProperty property() {
        return (UserProperty) instance;
    }

    public final UserPropertyBuilder setName(String name) {
        copyOnWrite();
        UserProperty.setName(property(), name);
        return this;
    }

    public final UserPropertyBuilder setTimestamp(long timestamp) {
        copyOnWrite();
        UserProperty.setTimestamp(property(), timestamp);
        return this;
    }

    public final UserPropertyBuilder setLongValue(long value) {
        copyOnWrite();
        UserProperty.setLongValue(property(), value);
        return this;
    }

    public final UserPropertyBuilder setLongValue(Long value) {
        // Unboxes the value, so a null Long throws NullPointerException before copyOnWrite runs.
        return setLongValue(value.longValue());
    }

    public final UserPropertyBuilder setStringValue(String value) {
        copyOnWrite();
        UserProperty.setStringValue(property(), value);
        return this;
    }

    public final UserPropertyBuilder setDoubleValue(double value) {
        copyOnWrite();
        UserProperty.setDoubleValue(property(), value);
        return this;
    }
}

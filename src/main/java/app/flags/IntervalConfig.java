/*
 * Message with an int count and a long duration, each with a presence bit set by its static
 * setter: count 1, duration 2. Unset values read as 0. IntervalConfigBuilder writes through these
 * setters, and dynamicMethod serves the shared default, new instances and builders.
 */
package app.flags;

public final class IntervalConfig extends GeneratedMessage implements MessageLiteOrBuilder {
    private long duration;
    /**
     * Bits can only be turned on. For example, setDuration alone leaves 2, so hasDuration is true,
     * hasCount is false and getCount returns 0.
     */
    private int bitField;
    private static final IntervalConfig DEFAULT_INSTANCE;
    private int count;

    static {
        GeneratedMessage.registerDefaultInstance(IntervalConfig.class, DEFAULT_INSTANCE = new IntervalConfig());
    }

    public static IntervalConfigBuilder newBuilder() {
        return (IntervalConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Only codes 1, 3, 4, 5 and 6 are answered; any other code returns null.
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new IntervalConfig();
            }
            case 0x05: {
                return new IntervalConfigBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static IntervalConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getCount() {
        return this.count;
    }

    public static void setCount(IntervalConfig intervalConfig, int value) {
        intervalConfig.bitField |= 1;
        intervalConfig.count = value;
    }

    public static void setDuration(IntervalConfig intervalConfig, long value) {
        intervalConfig.bitField |= 2;
        intervalConfig.duration = value;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasDuration() {
        return (this.bitField & 2) != 0;
    }
}

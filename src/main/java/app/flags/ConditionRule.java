/*
 * Message holding a start and an end FilterSnapshot, an int limit and an inclusive flag, each with
 * its own presence bit: limit 1, start 2, end 4, inclusive 8. Static setters write a field and set
 * its bit. Builders are reached through newBuilder or through code 5 of dynamicMethod.
 */
package app.flags;

import java.util.Objects;

public final class ConditionRule extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ConditionRule DEFAULT_INSTANCE;
    private boolean inclusive;
    private FilterSnapshot start;
    private FilterSnapshot end;
    private int limit;
    /**
     * Presence bits are only ever set here, never cleared. For example, setLimit followed by
     * setInclusive leaves 1 | 8 = 9, so hasLimit and hasInclusive are true and hasEnd is false.
     */
    private int bitField;

    static {
        GeneratedMessage.registerDefaultInstance(ConditionRule.class, DEFAULT_INSTANCE = new ConditionRule());
    }

    public static ConditionRuleBuilder newBuilder() {
        return (ConditionRuleBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setStart(ConditionRule conditionRule, FilterSnapshot value) {
        // A null start throws before either the field or bit 2 changes.
        Objects.requireNonNull(value);
        conditionRule.start = value;
        conditionRule.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new ConditionRule();
            }
            case 0x05: {
                return new ConditionRuleBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ConditionRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns 0 when no limit was set, so use hasLimit to tell that case apart from an explicit 0.
     */
    public final int getLimit() {
        return this.limit;
    }

    public final FilterSnapshot getStart() {
        FilterSnapshot position = this.start;
        // An unset start reads as FilterSnapshot's default instance rather than null, so readers
        // need no null check.
        return position == null ? FilterSnapshot.getDefaultInstance() : position;
    }

    public final FilterSnapshot getEnd() {
        FilterSnapshot position = this.end;
        return position == null ? FilterSnapshot.getDefaultInstance() : position;
    }

    public static void setEnd(ConditionRule conditionRule, FilterSnapshot value) {
        conditionRule.end = value;
        conditionRule.bitField |= 4;
    }

    public static void setLimit(ConditionRule conditionRule, int value) {
        conditionRule.bitField |= 1;
        conditionRule.limit = value;
    }

    public static void setInclusive(ConditionRule conditionRule, boolean value) {
        conditionRule.bitField |= 8;
        conditionRule.inclusive = value;
    }

    public final boolean isInclusive() {
        return this.inclusive;
    }

    public final boolean hasInclusive() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasLimit() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasEnd() {
        return (this.bitField & 4) != 0;
    }
}

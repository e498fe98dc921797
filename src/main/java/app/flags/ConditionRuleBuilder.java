/*
 * Fluent builder for ConditionRule. Each setter calls ensureMutable, forwards to the matching
 * static setter on the instance being built, and returns this so calls can chain.
 */
package app.flags;

public final class ConditionRuleBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ConditionRuleBuilder() {
        super(ConditionRule.getDefaultInstance());
    }

    public final ConditionRuleBuilder setEnd(FilterSnapshot value) {
        ensureMutable();
        ConditionRule.setEnd((ConditionRule) instance, value);
        return this;
    }

    public final ConditionRuleBuilder setLimit(int value) {
        ensureMutable();
        ConditionRule.setLimit((ConditionRule) instance, value);
        return this;
    }

    public final ConditionRuleBuilder setStartFromBuilder(FilterSnapshotBuilder builderForValue) {
        ensureMutable();
        // Stores whatever the nested builder's build returns; a null result would be refused by
        // ConditionRule.setStart.
        ConditionRule.setStart((ConditionRule) instance, (FilterSnapshot) builderForValue.build());
        return this;
    }

    public final ConditionRuleBuilder setInclusive(boolean value) {
        ensureMutable();
        ConditionRule.setInclusive((ConditionRule) instance, value);
        return this;
    }

    /**
     * The map argument is not read; dynamicMethod calls this constructor with null.
     */
    public ConditionRuleBuilder(EnumOrdinalMap map) {
        super(ConditionRule.getDefaultInstance());
    }

    public final ConditionRuleBuilder setStart(FilterSnapshot value) {
        ensureMutable();
        ConditionRule.setStart((ConditionRule) instance, value);
        return this;
    }
}

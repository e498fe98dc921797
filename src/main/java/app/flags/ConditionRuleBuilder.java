package app.flags;

public final class ConditionRuleBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ConditionRuleBuilder() {
        super(ConditionRule.getDefaultInstance());
    }

    public final ConditionRuleBuilder setEnd(Position value) {
        ensureMutable();
        ConditionRule.setEnd((ConditionRule) instance, value);
        return this;
    }

    public final ConditionRuleBuilder setLimit(int value) {
        ensureMutable();
        ConditionRule.setLimit((ConditionRule) instance, value);
        return this;
    }

    public final ConditionRuleBuilder setStartFromBuilder(PositionWrapper builderForValue) {
        ensureMutable();
        ConditionRule.setStart((ConditionRule) instance, (Position) builderForValue.getPosition());
        return this;
    }

    public final ConditionRuleBuilder setInclusive(boolean value) {
        ensureMutable();
        ConditionRule.setInclusive((ConditionRule) instance, value);
        return this;
    }

    public ConditionRuleBuilder(EnumOrdinalMap map) {
        super(ConditionRule.getDefaultInstance());
    }
}

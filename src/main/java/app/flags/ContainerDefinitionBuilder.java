/*
 * Builder over a RuleSet, starting from its default instance. Each setter calls copyOnWrite before
 * the RuleSet static setter, so the edit lands on the builder's own instance, then returns this
 * for chaining. Getters read the current instance. The one-argument constructor ignores its
 * argument.
 */
package app.flags;

public final class ContainerDefinitionBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   public ContainerDefinitionBuilder() {
      super(RuleSet.getDefaultInstance());
   }

    public final AppInfo getContainerEntry(int index) {
        return ((RuleSet)this.instance).getRule(index);
    }

    public final int getContainerEntryCount() {
        return ((RuleSet)this.instance).getRulesCount();
    }

    public final ContainerDefinitionBuilder setEntryName(String name) {
        this.copyOnWrite();
        RuleSet.setName((RuleSet)this.instance, name);
        return this;
    }

    public final ContainerDefinitionBuilder setContainerEntryAt(int index, AppInfo entry) {
        this.copyOnWrite();
        RuleSet.setRuleAt((RuleSet)this.instance, index, entry);
        return this;
    }

    public final String getEntryName() {
        return ((RuleSet)this.instance).getName();
    }

   public ContainerDefinitionBuilder(ResultCodeMap unused) {
      this();
   }
}

/*
 * Builder over ContainerDefinition that writes ContainerItem entries (event rules) and RuleSet
 * entries (param rules) at given indexes and reads them back. Each setter calls copyOnWrite before
 * writing, while getters read the current instance directly.
 */
package app.flags;

public final class EventConfigBuilder extends AbstractBuilder
    implements MessageLiteOrBuilder
{

    public EventConfigBuilder()
    {
        super(ContainerDefinition.getDefaultInstance());
    }

    public final EventConfigBuilder addEventRule(int i, ContainerItemBuilder itemBuilder)
    {
        copyOnWrite();
        // Builds the item builder on each call and stores the result at index i through
        // setContainerItem.
        ContainerDefinition.setContainerItem((ContainerDefinition)instance, i, (ContainerItem)itemBuilder.build());
        return this;
    }

    public final int getEventRuleCount()
    {
        return ((ContainerDefinition)instance).getContainerItemCount();
    }

    public final int getParamRuleCount()
    {
        return ((ContainerDefinition)instance).getContainerEntryCount();
    }

    public final EventConfigBuilder addParamRule(int i, ContainerDefinitionBuilder entryBuilder)
    {
        copyOnWrite();
        // The built ContainerDefinitionBuilder result is cast to RuleSet and stored as the
        // container entry at index i.
        ContainerDefinition.setContainerEntry((ContainerDefinition)instance, i, (RuleSet)entryBuilder.build());
        return this;
    }

    public final ContainerItem getEventRule(int i)
    {
        return ((ContainerDefinition)instance).getContainerItem(i);
    }

    public final RuleSet getParamRule(int i)
    {
        return ((ContainerDefinition)instance).getContainerEntry(i);
    }

    // The argument is not used.
    public EventConfigBuilder(ResultCodeMap resultCodeMap)
    {
        super(ContainerDefinition.getDefaultInstance());
    }

}

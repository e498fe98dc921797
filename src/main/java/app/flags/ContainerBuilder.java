/*
 * Builds an EventBatch by appending built EventBundle items to the builder's instance and reads
 * them back by index. addBundle adds exactly as addRule does, and getRule and getBundle read the
 * same position through different EventBatch accessors.
 */
package app.flags;

public final class ContainerBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ContainerBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public final ContainerBuilder addRule(EventBundleBuilder eventBundleBuilder) {
        copyOnWrite();
        EventBatch.addItem((EventBatch) instance, (EventBundle) eventBundleBuilder.build());
        return this;
    }

    public final EventBundle getRule(int i) {
        return ((EventBatch) instance).getItem(i);
    }

    public ContainerBuilder(EnumOrdinalMap enumOrdinalMap) {
        super(EventBatch.getDefaultInstance());
    }

    public final ContainerBuilder addBundle(EventBundleBuilder bundle) {
        return addRule(bundle);
    }

    public final EventBundle getBundle(int index) {
        return (EventBundle) ((EventBatch) instance).getItemsList().get(index);
    }
}

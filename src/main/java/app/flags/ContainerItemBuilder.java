/*
 * Builder starting from the ContainerItem default. setName runs copyOnWrite before changing the
 * name and returns the builder for chaining.
 */
package app.flags;

public final class ContainerItemBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   public ContainerItemBuilder() {
      super(ContainerItem.getDefaultInstance());
   }

    public final ContainerItemBuilder setName(String name) {
        this.copyOnWrite();
        ContainerItem.setName((ContainerItem)this.instance, name);
        return this;
    }

   public ContainerItemBuilder(ResultCodeMap unused) {
      this();
   }
}

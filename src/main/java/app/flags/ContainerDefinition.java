/*
 * Message holding a version, two flags and two repeated lists, one of ContainerItem and one of
 * RuleSet. The static setters replace an element in place. If the current list is not modifiable,
 * they first swap it for a mutable copy so the shared empty list is never written. Count, index
 * and list getters read the current fields directly. Only version has a presence bit (bit 1).
 */
package app.flags;

import java.util.List;
import java.util.Objects;

public final class ContainerDefinition extends GeneratedMessage implements MessageLiteOrBuilder {
   private int bitField0_;
   private boolean debugFlag;
   private int version;
   private boolean enabledFlag;
   private ProtoList containerItems = GeneratedMessage.emptyProtobufList();
   private ProtoList containerEntries = GeneratedMessage.emptyProtobufList();
   private static final ContainerDefinition DEFAULT_INSTANCE;

   /**
    * The null check runs before any copy and the copy before set, so a rejected item leaves the
    * list untouched. The index must already exist because set replaces an element rather than
    * appending one.
    */
   public static void setContainerItem(ContainerDefinition containerDefinition, int index, ContainerItem item) {
        Objects.requireNonNull(item);
        ProtoList items = containerDefinition.containerItems;
        if (!items.isModifiable()) {
            containerDefinition.containerItems = GeneratedMessage.mutableCopy(items);
        }

        // Reads the field again rather than the local, because the step above may have replaced
        // the list.
        containerDefinition.containerItems.set(index, item);
   }

    public static void setContainerEntry(ContainerDefinition containerDefinition, int index, RuleSet ruleSet) {
        Objects.requireNonNull(ruleSet);
        ProtoList entries = containerDefinition.containerEntries;
        if (!entries.isModifiable()) {
            containerDefinition.containerEntries = GeneratedMessage.mutableCopy(entries);
        }

        containerDefinition.containerEntries.set(index, ruleSet);
    }

    // Answers the generated-message runtime's requests: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
      // Case numbers are method minus one, so method 4 reaches case 3 and returns a fresh empty
      // ContainerDefinition.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", ContainerItem.class, "", RuleSet.class, "", ""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ContainerDefinition();
      case 4:
         return new EventConfigBuilder((ResultCodeMap)null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

    public final int getContainerEntryCount() {
        return this.containerEntries.size();
    }

    public final int getContainerItemCount() {
        return this.containerItems.size();
    }

    public final RuleSet getContainerEntry(int index) {
        return (RuleSet)this.containerEntries.get(index);
    }

    public final ContainerItem getContainerItem(int index) {
        return (ContainerItem)this.containerItems.get(index);
    }

    public static ContainerDefinition getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Returns the field itself rather than a wrapper, so the caller gets whichever list the field
     * holds at call time.
     */
    public final List getContainerItemsList() {
        return this.containerItems;
    }

    public final List getContainerEntriesList() {
        return this.containerEntries;
    }

    public final boolean hasVersion() {
        return (1 & this.bitField0_) != 0;
    }

    static {
        ContainerDefinition defaultInstance = new ContainerDefinition();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(ContainerDefinition.class, defaultInstance);
   }
}

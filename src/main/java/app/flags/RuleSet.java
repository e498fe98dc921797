/*
 * Message carrying a name, a version, several flags, a ClientInfo metadata field and a repeated
 * list of AppInfo rules. bitField tracks scalar presence, with version on bit 1, name on bit 2,
 * verbose on 8 and locked on 0x40. The rules list starts as GeneratedMessage's empty list and is
 * replaced by a mutable copy the first time setRuleAt finds it not mutable. Builders come from
 * newBuilder or dynamicMethod as ContainerDefinitionBuilder.
 */
package app.flags;

import java.util.List;
import java.util.Objects;

public final class RuleSet extends GeneratedMessage implements MessageLiteOrBuilder {
    private int bitField;
    private String name = "";
    private ProtoList rules = GeneratedMessage.emptyProtoList();
    private boolean sampled;
    private ClientInfo metadata;
    private static final RuleSet DEFAULT_INSTANCE;
    private boolean enabled;
    private int version;
    private boolean verbose;
    private boolean locked;

    static {
        GeneratedMessage.registerDefaultInstance(RuleSet.class, DEFAULT_INSTANCE = new RuleSet());
    }

    public static ContainerDefinitionBuilder newBuilder() {
        return (ContainerDefinitionBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setRuleAt(RuleSet ruleSet, int index, AppInfo value) {
        Objects.requireNonNull(value);
        ProtoList protoList = ruleSet.rules;
        // A list that reports itself not mutable is swapped for a mutable copy first, so set is
        // only called on a list that reports itself mutable.
        if (!protoList.isMutable()) {
            ruleSet.rules = GeneratedMessage.mutableCopy(protoList);
        }
        ruleSet.rules.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 0x01: {
                return (byte) 1;
            }
            case 0x03: {
                Object[] objectArray = new Object[]{"", "", "", "", AppInfo.class, "", "", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0x04: {
                return new RuleSet();
            }
            case 0x05: {
                return new ContainerDefinitionBuilder(null);
            }
            case 0x06: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public final int getRulesCount() {
        return this.rules.size();
    }

    public final AppInfo getRule(int index) {
        return (AppInfo) this.rules.get(index);
    }

    public final ClientInfo getMetadata() {
        ClientInfo clientInfo = this.metadata;
        // Unset metadata reads as ClientInfo's default instance, never null.
        return clientInfo == null ? ClientInfo.getDefaultInstance() : clientInfo;
    }

    public static RuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(RuleSet ruleSet, String value) {
        ruleSet.bitField |= 2;
        ruleSet.name = value;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasVerbose() {
        return (this.bitField & 8) != 0;
    }

    public final List getRules() {
        // Returns the field's current list object. If setRuleAt later swaps in a mutable copy, a
        // list obtained earlier no longer tracks this message.
        return this.rules;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSampled() {
        return this.sampled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean hasLocked() {
        return (this.bitField & 0x40) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }
}

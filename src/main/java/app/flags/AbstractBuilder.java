package app.flags;

/**
 * Base of this package's message builders: edits a private copy of the message and hands it out
 * on build(); the next edit after build() copies it again.
 */
public abstract class AbstractBuilder implements MessageLiteOrBuilder, Cloneable {
    protected final GeneratedMessage defaultInstance;
    protected GeneratedMessage instance;
    protected boolean isBuilt;

    protected AbstractBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    protected final void copyOnWrite() {
        if (isBuilt) {
            GeneratedMessage copy = defaultInstance.newMutableInstance();
            GeneratedMessage.copyFields(instance, copy);
            instance = copy;
            isBuilt = false;
        }
    }

    protected final void ensureMutable() {
        copyOnWrite();
    }

    public final AbstractBuilder mergeFrom(GeneratedMessage message) {
        copyOnWrite();
        GeneratedMessage.copyFields(message, instance);
        return this;
    }

    public final GeneratedMessage buildPartial() {
        isBuilt = true;
        return instance;
    }

    public final GeneratedMessage build() {
        return buildPartial();
    }

    @Override
    public AbstractBuilder clone() {
        AbstractBuilder copy = defaultInstance.createBuilder();
        copy.mergeFrom(buildPartial());
        return copy;
    }
}

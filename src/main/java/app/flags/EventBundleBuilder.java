package app.flags;

/** Builds EventBundle messages. */
public final class EventBundleBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public EventBundleBuilder() {
        super(EventBundle.getDefaultInstance());
    }
}

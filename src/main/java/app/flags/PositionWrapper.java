package app.flags;

/** Builds Position messages. */
public final class PositionWrapper extends AbstractBuilder implements MessageLiteOrBuilder {
    public PositionWrapper() {
        super(Position.getDefaultInstance());
    }

    public final Position getPosition() {
        return (Position) build();
    }
}

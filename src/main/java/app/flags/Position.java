package app.flags;

/** A position message (ConditionRule's start and end). Its schema, like the other messages', is not in the tree. */
public final class Position extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final Position DEFAULT_INSTANCE = registered(new Position());

    public static Position getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, Position::new, PositionWrapper::new);
    }
}

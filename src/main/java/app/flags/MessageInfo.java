package app.flags;

/** What the runtime knows of a message class: its default message and field count. */
public interface MessageInfo {
    ProtoMessage getMessage();

    int getCount();

    boolean isAvailable();
}

package app.flags;

/** Looks up the message info for a message class. */
public interface MessageInfoFactory {

   MessageInfo messageInfoFor(Class clazz);
}

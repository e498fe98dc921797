package app.flags;

import java.util.Iterator;

/** A block of statements, by index. */
public interface Block {
    Iterator indices();

    Value statementAt(int index);
}

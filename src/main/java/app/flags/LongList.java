package app.flags;

/** A repeated long field's list. */
public interface LongList extends java.util.List {
    LongList withCapacity(int capacity);

    long getLong(int index);
}

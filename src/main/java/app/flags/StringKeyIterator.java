/*
 * Adapts an iterator of String keys into one that yields a new StringValue for each key. next
 * throws ClassCastException if the underlying iterator yields a non-String.
 */
package app.flags;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final Iterator iterator;

    public StringKeyIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) this.iterator.next());
    }
}

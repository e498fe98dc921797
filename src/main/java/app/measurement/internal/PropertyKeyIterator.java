/*
 * Gives read-only iteration over the keys of the bundle held by an EventParams, passing next and
 * hasNext to that key set's iterator.
 */
package app.measurement.internal;

import java.util.Iterator;

public final class PropertyKeyIterator implements Iterator<String> {

    public final Iterator<String> keyIterator;
    public final EventParams map;

    public PropertyKeyIterator(EventParams map) {
        this.map = map;
        // The key iterator is taken once, in the constructor.
        keyIterator = EventParams.getBundle(map).keySet().iterator();
    }

    @Override
    public final String next() {
        return keyIterator.next();
    }

    @Override
    public final boolean hasNext() {
        return keyIterator.hasNext();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iterating cannot change the underlying parameters.
        throw new UnsupportedOperationException("Remove not supported");
    }
}

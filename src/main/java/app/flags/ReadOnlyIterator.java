/*
 * Iterator base that hands next to nextElement and rejects remove with
 * UnsupportedOperationException.
 */
package app.flags;

public abstract class ReadOnlyIterator implements ElementIterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return nextElement();
    }
}

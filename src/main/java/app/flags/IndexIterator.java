/*
 * Iterates over the positions of a StringValue: if StringValue.getValue has length 3, it yields
 * StringValue("0"), StringValue("1") and StringValue("2"). The length is reread on every hasNext
 * and next call.
 */
package app.flags;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final StringValue source;
    public int index;

    public IndexIterator(StringValue source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < StringValue.getValue(this.source).length();
    }

    @Override
    public final Object next() {
        int i = this.index;
        // next checks the bound itself, so calling it past the end throws even without hasNext.
        if (i >= StringValue.getValue(source).length()) {
            throw new NoSuchElementException();
        } else {
            this.index = i + 1;
            return new StringValue(String.valueOf(i));
        }
    }
}

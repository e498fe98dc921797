package app.flags;

import java.util.Iterator;

/** An iterator whose elements come from nextElement. */
public interface ElementIterator extends Iterator {
    Object nextElement();
}

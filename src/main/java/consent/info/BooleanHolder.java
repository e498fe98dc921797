/*
 * Wraps a single boolean value that is set once in the constructor and never changed.
 */
package consent.info;

import annotation.PublicApi;

/**
 * Boxed <code>boolean</code>.
 */
@PublicApi
public final class BooleanHolder {
    @PublicApi
    public final boolean value;

    @PublicApi
    public BooleanHolder(boolean value) {
        this.value = value;
    }

}

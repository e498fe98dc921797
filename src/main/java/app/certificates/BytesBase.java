package app.certificates;

import java.util.Arrays;

/**
 * Certificate bytes compared by content: the hash comes from the bytes given at construction, equality
 * from getBytes.
 */
public abstract class BytesBase {

    private final int hash;

    protected BytesBase(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    /** The full certificate bytes. */
    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BytesBase)) {
            return false;
        }
        BytesBase other = (BytesBase) o;
        return other.hashCode() == hash && Arrays.equals(getBytes(), other.getBytes());
    }
}

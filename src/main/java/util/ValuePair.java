/*
 * An immutable pair made only through of(). Equality compares both members with Objects.equals, so
 * null members are allowed.
 */
package util;

import java.util.Objects;

/** Two values held together. */
public final class ValuePair<A, B> {

    public final A first;
    public final B second;

    private ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ValuePair<A, B> of(A first, B second) {
        return new ValuePair<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        // Any ValuePair can match here whatever its type arguments, since generic types are erased
        // at run time.
        if (!(o instanceof ValuePair)) {
            return false;
        }
        ValuePair<?, ?> p = (ValuePair<?, ?>) o;
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() {
        // Equal pairs get equal hashes; a pair with equal members, such as of(x, x), always hashes
        // to 0.
        return Objects.hashCode(first) ^ Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "ValuePair{" + first + " " + second + "}";
    }
}

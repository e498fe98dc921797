/*
 * Holds a non-null Java string as an interpreter value: truth and number conversions follow the
 * emptiness and text of the string, equality and hashing use its content, and only toString and
 * valueOf can be called on it.
 */
package app.flags;

import java.util.Iterator;
import java.util.List;

/** A string value of the rule interpreter. */
public final class StringValue implements Value {
    private final String value;

    public StringValue(String value) {
        if (value == null) {
            // Rejecting null here lets every other method use value without a check.
            throw new IllegalArgumentException("StringValue cannot be null.");
        }
        this.value = value;
    }

    public static String getValue(StringValue stringValue) {
        return stringValue.value;
    }

    @Override
    public Value copy() {
        return new StringValue(value);
    }

    /** Only the empty string is false. */
    @Override
    public Boolean toBoolean() {
        return !value.isEmpty();
    }

    /** The empty string is 0; text that is no number is NaN. */
    @Override
    public Double toNumber() {
        if (value.isEmpty()) {
            return 0.0;
        }
        try {
            // Whitespace is trimmed first, so " 42 " gives 42.0, while "abc" throws and becomes
            // NaN.
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String asString() {
        return value;
    }

    /** The indices of the string's characters, as string values. */
    @Override
    public Iterator iterator() {
        return new IndexIterator(this);
    }

    @Override
    public Value call(String fName, Scope2 scope, List args) {
        if ("toString".equals(fName) || "valueOf".equals(fName)) {
            // Both names return this same instance, not a copy.
            return this;
        }
        throw new IllegalArgumentException(String.format("%s is not a String function", fName));
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both rest on the wrapped string, so equal values hash alike as map
        // keys.
        return obj instanceof StringValue && value.equals(((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Quotes are added only here; asString gives the raw text, so abc prints as "abc".
        return "\"" + value + "\"";
    }
}

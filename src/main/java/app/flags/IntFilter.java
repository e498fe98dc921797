/*
 * Declares a single test on an int index that returns a boolean.
 */
package app.flags;

public interface IntFilter {
    boolean test(int index);
}

/*
 * Declares a single boolean check, isEnabled, for types that report whether they are on.
 */
package app.flags;

public interface Flag {
    boolean isEnabled();
}

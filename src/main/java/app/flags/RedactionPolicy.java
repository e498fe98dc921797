/*
 * Four no-argument boolean queries; no implementation or call order is defined here.
 */
package app.flags;

public interface RedactionPolicy {
    boolean isEnabled();

    boolean isActive();

    boolean isAllowed();

    boolean isSupported();
}

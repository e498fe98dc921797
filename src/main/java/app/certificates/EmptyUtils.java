/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package app.certificates;

public final class EmptyUtils {}

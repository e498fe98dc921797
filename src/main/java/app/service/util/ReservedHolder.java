/*
 * A final class with no members; it carries no state.
 */
package app.service.util;

public final class ReservedHolder {}

/*
 * A final class with no members, so instances carry no data.
 */
package api.client;

public final class EmptyHolder {}

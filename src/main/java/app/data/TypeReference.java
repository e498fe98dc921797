/*
 * Declares an empty marker interface that has no members.
 */
package app.data;

public interface TypeReference {}

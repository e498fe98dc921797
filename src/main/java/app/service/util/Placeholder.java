/*
 * Empty class, which the ApiKey builder passes as a null argument.
 */
package app.service.util;

public final class Placeholder {}

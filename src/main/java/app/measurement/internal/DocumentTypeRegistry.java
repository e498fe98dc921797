/*
 * An empty class; FlagCache's constructor takes an instance of it as an argument.
 */
package app.measurement.internal;

public final class DocumentTypeRegistry {}

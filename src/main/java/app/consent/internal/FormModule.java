/*
 * Empty final class with no members, taken as a CompositeListener constructor argument.
 */
package app.consent.internal;

public final class FormModule {
}

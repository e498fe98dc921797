/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.stub;

public final class EmptyStub {

}

/*
 * Adds no members; it only implements the MessageInfoFactory2 type.
 */
package app.flags;

public final class StubMessageInfoFactory implements MessageInfoFactory2 {
}

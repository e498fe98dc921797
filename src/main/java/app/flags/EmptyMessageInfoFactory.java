/*
 * Declares no members of its own; it only implements MessageInfoFactory2.
 */
package app.flags;

public final class EmptyMessageInfoFactory implements MessageInfoFactory2 {
}

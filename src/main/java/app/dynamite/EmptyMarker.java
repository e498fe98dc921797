/*
 * Stateless class with no fields and only a no-argument constructor.
 */
package app.dynamite;

public final class EmptyMarker
{
	public EmptyMarker() {}
}

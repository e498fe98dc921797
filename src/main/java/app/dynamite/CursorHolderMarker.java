/*
 * Stateless class, accepted and ignored by one CursorHolder constructor.
 */
package app.dynamite;

public final class CursorHolderMarker 
{
    public CursorHolderMarker() {}
}

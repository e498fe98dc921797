/*
 * Mutable holder for one Cursor; both constructors leave it null.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder(final CursorHolderMarker marker) {
    }
    
    public CursorHolder() {
    }
}

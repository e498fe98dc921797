/*
 * Marks the content cache invalid by setting its invalidated flag each time the observed content
 * changes.
 */
package app.flags;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentCache.invalidatedFlag().set(true);
    }
}

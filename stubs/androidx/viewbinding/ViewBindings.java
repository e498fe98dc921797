// Small replacement for androidx.viewbinding:viewbinding (ViewBindings), written from the app's
// binding classes, which look up each bound view with findChildViewById.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the first descendant of rootView with the given id, depth first in child order.
     * rootView itself is not a candidate, even when it carries the id. Returns null when no
     * descendant has it or rootView is not a ViewGroup.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById checks the child itself first, then its own descendants.
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

// Small replacement for androidx.viewbinding:viewbinding (ViewBinding), written from the app's
// generated-style binding classes, which implement it and return their root view.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A binding class holds the views of one layout; getRoot is that layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}

/*
 * Wraps the fragment_notifications view tree. inflate inflates the layout, and bind looks up
 * text_notifications to build the holder. When that view is absent, bind throws a
 * NullPointerException naming its id, so no holder exists without both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

/** Holds the views of the fragment_notifications layout. */
public final class NotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textNotifications;

    private NotificationsBinding(@NonNull ConstraintLayout root, @NonNull TextView textNotifications) {
        this.root = root;
        this.textNotifications = textNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false while still passing parent yields parent's layout
        // params without adding the view. The view is added below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        TextView textNotifications = ViewBindings.findChildViewById(rootView, R.id.text_notifications);
        if (textNotifications == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.text_notifications)));
        }
        // Fails with a ClassCastException when the root is not a ConstraintLayout.
        return new NotificationsBinding((ConstraintLayout) rootView, textNotifications);
    }
}

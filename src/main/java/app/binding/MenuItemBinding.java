/*
 * Gives typed references to the menu_item layout: its RelativeLayout root and one TextView. The
 * inflate overloads build the layout, optionally add it to a parent, and pass the root to bind,
 * which finds the TextView by ID or throws naming that ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltatec.freddie.photoeditor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout rootView;

    public MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    /**
     * Only one lookup is done, so the only ID that can be reported is R.id.tv_name. The cast
     * requires the root to be a RelativeLayout.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new MenuItemBinding((RelativeLayout) rootView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, then calls addView when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

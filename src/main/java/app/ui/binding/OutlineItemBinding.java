/*
 * Binds the item_outline layout, giving callers final references to its page number and title text
 * views. bind resolves both children by id, page number first, and throws a NullPointerException
 * naming the first one not found. The inflate overloads create the view tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_outline.
 */
public final class OutlineItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView pageNumber;

    @NonNull
    public final AppCompatTextView title;

    public OutlineItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView pageNumber,
        @NonNull AppCompatTextView title
    ) {
        this.root = rootView;
        this.pageNumber = pageNumber;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OutlineItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the failure path below reads the id that
        // returned null.
        int id;
        id = R.id.page_number;
        AppCompatTextView pageNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (pageNumber != null) {
            // The title id is taken from the com.lxj.xpopup R class, not the app's R, so the
            // layout must declare its title view with that id.
            id = com.lxj.xpopup.R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new OutlineItemBinding((ConstraintLayout) rootView, pageNumber, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OutlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutlineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters for
        // the parent type without adding the view. The one-argument inflate passes null, so no
        // parent parameters apply.
        View root = inflater.inflate(R.layout.item_outline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

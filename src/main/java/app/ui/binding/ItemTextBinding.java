/*
 * Binds the item_text layout, a ConstraintLayout row holding two image views and two text views,
 * to final fields. inflate builds the view tree and hands it to bind. bind resolves the four
 * children in a fixed order and then either constructs the binding or throws with the resource
 * name of the first child it could not find.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView copyText;

    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final AppCompatTextView itemInfo;

    @NonNull
    public final AppCompatTextView pageNumber;

    /**
     * Stores the views as given without checking them; bind is the path that verifies each one
     * exists under the root.
     */
    public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView copyText,
                            @NonNull AppCompatImageView delete, @NonNull AppCompatTextView itemInfo,
                            @NonNull AppCompatTextView pageNumber) {
        this.root = rootView;
        this.copyText = copyText;
        this.delete = delete;
        this.itemInfo = itemInfo;
        this.pageNumber = pageNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run copy_text, delete, item_info, page_number. If copy_text and delete are found
        // but item_info is not, id still equals R.id.item_info when the break lands below, and
        // page_number is never looked up.
        missingId: {
            id = R.id.copy_text;
            AppCompatImageView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.delete;
            AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.item_info;
            AppCompatTextView itemInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemInfo == null) {
                break missingId;
            }

            id = R.id.page_number;
            AppCompatTextView pageNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageNumber == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a ConstraintLayout.
            return new ItemTextBinding((ConstraintLayout) rootView, copyText, delete, itemInfo,
                    pageNumber);
        }
        // getResourceName gives a package-qualified name of the form package:id/item_info, which
        // is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the layout's own root, whether or not
        // it is then added to parent.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

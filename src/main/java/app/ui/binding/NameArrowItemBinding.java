/*
 * Binds the item_name layout, exposing its arrow image and file name text as final fields resolved
 * once. inflate creates the views, and bind looks up each required child in order and throws if
 * any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_name.
 */
public final class NameArrowItemBinding implements ViewBinding {
    /**
     * bind casts the passed root to ConstraintLayout, so a root of any other class throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatTextView fileName;

    public NameArrowItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView arrow,
        @NonNull AppCompatTextView fileName
    ) {
        this.root = rootView;
        this.arrow = arrow;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NameArrowItemBinding bind(@NonNull View rootView) {
        // The arrow is checked before the file name. Since id keeps the last attempted value, a
        // missing arrow is reported even when file_name is also absent.
        int id;
        id = R.id.arrow;
        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = R.id.file_name;
            AppCompatTextView fileName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fileName != null) {
                return new NameArrowItemBinding((ConstraintLayout) rootView, arrow, fileName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NameArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameArrowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the view. When attachToParent is true the view is
        // added to parent afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.item_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps one inflated item_grid_file2 view so callers reach its count text, name text and icon
 * through final fields. Both inflate variants build the view tree and pass it to bind. bind
 * resolves each child by id and constructs the instance. bind also works on a view that already
 * exists, such as a recycled item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_grid_file2.
 */
public final class FileTypeGridItemBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the given root to LinearLayoutCompat, so a layout
     * whose root is another class throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView fileTypeCount;

    @NonNull
    public final AppCompatTextView fileTypeName;

    @NonNull
    public final AppCompatImageView icon;

    public FileTypeGridItemBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatTextView fileTypeCount,
        @NonNull AppCompatTextView fileTypeName,
        @NonNull AppCompatImageView icon
    ) {
        this.root = rootView;
        this.fileTypeCount = fileTypeCount;
        this.fileTypeName = fileTypeName;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static FileTypeGridItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so when one returns null the exception below can
        // still name that view.
        int id;
        id = R.id.file_type_count;
        AppCompatTextView fileTypeCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (fileTypeCount != null) {
            id = R.id.file_type_name;
            AppCompatTextView fileTypeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fileTypeName != null) {
                // This id comes from the com.lxj.xpopup R class rather than the app's own.
                id = com.lxj.xpopup.R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    return new FileTypeGridItemBinding((LinearLayoutCompat) rootView, fileTypeCount,
                            fileTypeName, icon);
                }
            }
        }
        // Reached only when a lookup failed. For example, if file_type_name is absent, id still
        // holds R.id.file_type_name, the icon lookup is skipped, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileTypeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileTypeGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout parameters. When attachToParent is
        // true the view is added explicitly below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_grid_file2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

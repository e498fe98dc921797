package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garnelia.pdfviewer.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Typed references to the app_bar_main layout's root and its toolbar.
 */
public final class AppBarMainBinding implements ViewBinding {
    @Annotations.NonNull
    public final CoordinatorLayout root;

    @Annotations.NonNull
    public final Toolbar toolbar;

    public AppBarMainBinding(@Annotations.NonNull CoordinatorLayout rootView,
                              @Annotations.NonNull Toolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @Annotations.NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public static AppBarMainBinding bind(@Annotations.NonNull View rootView) {
        // Looks up the required toolbar; if it is missing it is reported by its resource name.
        int id;
        // id holds the toolbar ID, so the error after the break names it.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given view is not a CoordinatorLayout.
            return new AppBarMainBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Annotations.NonNull
    public static AppBarMainBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static AppBarMainBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable2 ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

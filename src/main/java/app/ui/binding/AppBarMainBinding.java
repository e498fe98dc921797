/*
 * Ties the app_bar_main layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds the toolbar child and wraps both views in a binding, or throws if the
 * toolbar is absent. Callers then reach the toolbar through the field and the CoordinatorLayout
 * root through getRoot.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Toolbar toolbar;

    public AppBarMainBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Looks up the required toolbar; if it is missing it is reported by its resource name.
        int id;
        // The labeled block lets a failed lookup jump to one shared error path while id still
        // holds the view that was not found; on success the method returns from inside the block.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a CoordinatorLayout.
            return new AppBarMainBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view. A true attachToParent therefore needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

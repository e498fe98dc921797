/*
 * Wraps the fragment_dashboard view tree. inflateWithParent inflates the layout, then bind looks
 * up the one required child and builds the holder. bind throws before any holder exists if that
 * child is absent, so every holder has both views set.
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

/** Holds the views of the fragment_dashboard layout. */
public final class DashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textDashboard;

    private DashboardBinding(@NonNull ConstraintLayout root, @NonNull TextView textDashboard) {
        this.root = root;
        this.textDashboard = textDashboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view. The attaching is done by hand on the next lines, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        TextView textDashboard = ViewBindings.findChildViewById(rootView, R.id.text_dashboard);
        if (textDashboard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.text_dashboard)));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // here with a ClassCastException.
        return new DashboardBinding((ConstraintLayout) rootView, textDashboard);
    }
}

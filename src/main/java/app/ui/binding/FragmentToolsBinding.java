/*
 * Binds the fragment_tools layout to its root, an ad FrameLayout, and a RecyclerView list. inflate
 * inflates the layout and passes the root to bind. bind looks up ad_container and then list, and
 * throws a NullPointerException naming whichever was not found. The container field is filled from
 * the root rather than by an id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Always the same object as root, because bind passes the one cast rootView for both
     * constructor arguments. findChildViewById searches only the root's children, so an id lookup
     * would not return the root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView list;

    public FragmentToolsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ConstraintLayout container,
            @NonNull RecyclerView list) {
        this.root = rootView;
        this.adContainer = adContainer;
        this.container = container;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added with addView only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        int id;
        // Both checks are nested ifs. A null ad_container or list skips the return and falls out
        // of the block with id still set to the failed lookup.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                // The root view itself serves as the container
                ConstraintLayout container = (ConstraintLayout) rootView;

                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    return new FragmentToolsBinding((ConstraintLayout) rootView, adContainer,
                            container, list);
                }
            }
        }
        // Example: with no list in the layout, id is R.id.list here, so the thrown message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

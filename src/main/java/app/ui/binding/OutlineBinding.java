/*
 * Wraps the fragment_outline view tree. Either inflate overload inflates the layout and hands its
 * root to bind, which looks up three required children in order and builds the holder. The
 * one-argument inflate passes no parent and does not attach. No holder is built unless all three
 * children exist and the root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnelia.pdfviewer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout fragment_outline.
 */
public final class OutlineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShimmerFrameLayout bottomAdContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, so callers can build a holder from views they already have, skipping the lookups
     * bind does; nothing here checks the views.
     */
    public OutlineBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShimmerFrameLayout bottomAdContainer,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager
    ) {
        this.root = rootView;
        this.bottomAdContainer = bottomAdContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires bottom_ad_container, tab_layout and view_pager, and stops at the first one absent.
     * The thrown NullPointerException carries that id's resource name.
     */
    @NonNull
    public static OutlineBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it runs, so when a nested check fails, id still holds the id
        // that was not found, and control falls out of the ifs to the throw. If tab_layout is
        // absent, view_pager is never looked up.
        int id;
        id = R.id.bottom_ad_container;
        ShimmerFrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomAdContainer != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new OutlineBinding((ConstraintLayout) rootView, bottomAdContainer, tabLayout, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OutlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. The addView below does the attaching, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_outline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the fragment_list_file view tree. Either inflate overload inflates the layout, and bind
 * finds the three required children and builds the holder, whose root must be a LinearLayout. The
 * one-argument inflate uses no parent and does no attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnelia.pdfviewer.R;

/**
 * Binding for fragment_list_file: the tab row, the pager under it and the banner container.
 */
public final class ListFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    public ListFileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_list_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the return inside it
        // runs only when all three views are found. Lookups go ad_container, tabs, view_pager, so
        // if ad_container and tabs are both absent, the message names ad_container.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ListFileBinding((LinearLayout) rootView, adContainer, tabs, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

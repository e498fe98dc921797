/*
 * Wraps the fragment_main layout in typed, final references to its required child views. Callers
 * either use inflate, which inflates the layout and passes its root to bind, or call bind on a
 * root they already have. bind looks up every id in a fixed order. It either builds the binding or
 * throws a NullPointerException naming the first id that was not found. Since the fields are set
 * once in the constructor, one instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garnelia.pdfviewer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShimmerFrameLayout adContainer;

    /**
     * Holds the NativeAd2Binding that bind builds from the view found under ad_include, not that
     * raw View.
     */
    @NonNull
    public final NativeAd2Binding adInclude;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout layoutDocument;

    @NonNull
    public final RecyclerView mainGridList;

    @NonNull
    public final SmartRefreshLayout mainRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayoutCompat tabs;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout adContainer,
            @NonNull NativeAd2Binding adInclude, @NonNull AppBarLayout appbar,
            @NonNull FrameLayout layoutDocument,
            @NonNull RecyclerView mainGridList,
            @NonNull SmartRefreshLayout mainRefresh, @NonNull TabLayout tabLayout,
            @NonNull LinearLayoutCompat tabs, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.adContainer = adContainer;
        this.adInclude = adInclude;
        this.appbar = appbar;
        this.layoutDocument = layoutDocument;
        this.mainGridList = mainGridList;
        this.mainRefresh = mainRefresh;
        this.tabLayout = tabLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params until something
     * later adds it to a container.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false, and addView is called separately, so bind
     * always receives the inflated root rather than the parent. A non-null parent still supplies
     * layout params. If attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up, so when control leaves the block early
        // it names the view that was not found.
        int id;
        // A failed lookup leaves this labeled block in one of two ways. For ad_container and
        // ad_include it falls past the end of the if; for each later view it takes a break. Both
        // routes reach the throw below.
        missingId: {
            id = R.id.ad_container;
            ShimmerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                id = R.id.ad_include;
                View adInclude = ViewBindings.findChildViewById(rootView, id);
                if (adInclude != null) {
                    // Any exception from NativeAd2Binding.bind is raised before appbar and the
                    // later ids are checked.
                    NativeAd2Binding binding_adInclude = NativeAd2Binding.bind(adInclude);
                    id = R.id.appbar;
                    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
                    if (appbar == null) {
                        break missingId;
                    }

                    id = R.id.layout_document;
                    FrameLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
                    if (layoutDocument == null) {
                        break missingId;
                    }

                    id = R.id.main_grid_list;
                    RecyclerView mainGridList = ViewBindings.findChildViewById(rootView, id);
                    if (mainGridList == null) {
                        break missingId;
                    }

                    id = R.id.main_refresh;
                    SmartRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (mainRefresh == null) {
                        break missingId;
                    }

                    id = R.id.tab_layout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout == null) {
                        break missingId;
                    }

                    id = R.id.tabs;
                    LinearLayoutCompat tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs == null) {
                        break missingId;
                    }

                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager == null) {
                        break missingId;
                    }

                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here, after every lookup succeeded.
                    return new FragmentMainBinding((ConstraintLayout) rootView, adContainer,
                            binding_adInclude, appbar, layoutDocument, mainGridList, mainRefresh,
                            tabLayout, tabs, viewPager);
                }
            }
        }
        // Example: if appbar is missing, id still equals R.id.appbar, so getResourceName gives
        // that id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

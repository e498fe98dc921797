/*
 * Turns the fragment_extract_text layout into one object: a NestedScrollView and a text view, a
 * shimmer container, and two included layouts. It keeps each included layout as its own nested
 * binding rather than as a plain view. inflate creates the tree and calls bind. bind resolves each
 * id in order, binds each include as soon as it is found, and then builds the instance. If an id
 * is missing, bind throws and names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnelia.pdfviewer.R;

public final class FragmentExtractTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the nested binding for the included ad layout, not the included view itself; emptyView
     * works the same way.
     */
    @NonNull
    public final NativeAd2Binding adInclude;

    @NonNull
    public final ShimmerFrameLayout bottomAdContainer;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Takes the two nested bindings already built by bind, plus the plain views.
     */
    public FragmentExtractTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull NativeAd2Binding adInclude,
            @NonNull ShimmerFrameLayout bottomAdContainer,
            @NonNull EmptyViewBinding emptyView, @NonNull NestedScrollView scrollview,
            @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.adInclude = adInclude;
        this.bottomAdContainer = bottomAdContainer;
        this.emptyView = emptyView;
        this.scrollview = scrollview;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtractTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, but a non-null parent still supplies layout params for
        // the root. The manual addView below requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_extract_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtractTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A missing id breaks out of this block with id set to it; the code after the block turns
        // it into an exception message.
        missingId: {
            id = R.id.ad_include;
            // The include is fetched as a plain View, because its own children are resolved by the
            // nested binding below.
            View adInclude = ViewBindings.findChildViewById(rootView, id);
            if (adInclude == null) {
                break missingId;
            }
            // The include is bound at once, so whatever NativeAd2Binding.bind does with a bad
            // include happens before bottom_ad_container is checked.
            NativeAd2Binding binding_adInclude = NativeAd2Binding.bind(adInclude);

            id = R.id.bottom_ad_container;
            ShimmerFrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdContainer == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Handled like the ad include: this runs after the ad and shimmer lookups succeed but
            // before scrollview and text are checked.
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when every lookup and both nested binds succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentExtractTextBinding((ConstraintLayout) rootView, binding_adInclude,
                    bottomAdContainer, binding_emptyView, scrollview, text);
        }
        // Turns the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

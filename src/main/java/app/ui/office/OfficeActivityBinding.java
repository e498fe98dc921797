/*
 * Binds the activity_office layout: a ConstraintLayout root with an app bar, a toolbar, an ad
 * frame, a content container, an image view and two included bars that get bindings of their own.
 * The inflate overloads inflate the layout detached and hand it to bind. bind looks up each
 * required child by id in a fixed order, delegating the play and search bars to
 * PlayBarBinding.bind and SearchBarBinding.bind on the views found for their ids. It throws
 * NullPointerException naming the first id it cannot find. contentLayout is not looked up; it is
 * the root itself.
 */
package app.ui.office;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки activity_office.
 */
public final class OfficeActivityBinding implements ViewBinding {

    /**
     * Found under the id actionbar, not under a name matching the field.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Nested binding built by PlayBarBinding.bind on the view with id play_bar; the bar's buttons
     * are reached through this field.
     */
    @NonNull
    public final PlayBarBinding playBar;

    /**
     * Nested binding built by SearchBarBinding.bind on the view with id seach_bar.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    @NonNull
    public final AppCompatImageView semiLeftView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Same object as contentLayout; both are the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout root;

    public OfficeActivityBinding(@NonNull ConstraintLayout root,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull FrameLayout adView,
                                  @NonNull LinearLayout container,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull PlayBarBinding playBar,
                                  @NonNull SearchBarBinding searchBar,
                                  @NonNull AppCompatImageView semiLeftView,
                                  @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.adView = adView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.playBar = playBar;
        this.searchBar = searchBar;
        this.semiLeftView = semiLeftView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching, so the result is the layout's own root, which bind requires
        // to be a ConstraintLayout; adding it to a non-null parent happens afterwards, and only
        // when asked.
        View view = inflater.inflate(R.layout.activity_office, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OfficeActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the failed one; e.g. a missing
        // toolbar leaves it at R.id.toolbar, and the message names that resource.
        int id;
        missingId:
        {
            id = R.id.actionbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.adView;
            FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // A plain cast of the root, not a lookup, so it cannot break out; it throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.play_bar;
            View playBarContent = ViewBindings.findChildViewById(rootView, id);
            if (playBarContent == null) {
                break missingId;
            }
            // A view missing inside the play bar makes PlayBarBinding.bind throw its own
            // NullPointerException naming that inner id, which propagates out of this method
            // without reaching the code after the block.
            PlayBarBinding playBar = PlayBarBinding.bind(playBarContent);
            id = R.id.seach_bar;
            View searchBarContent = ViewBindings.findChildViewById(rootView, id);
            if (searchBarContent == null) {
                break missingId;
            }
            // As with the play bar, an id missing inside the search bar is reported by
            // SearchBarBinding.bind, not by this method's message.
            SearchBarBinding searchBar = SearchBarBinding.bind(searchBarContent);
            id = R.id.semi_left_view;
            AppCompatImageView semiLeftView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (semiLeftView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // contentLayout and the first argument are the same object.
            return new OfficeActivityBinding((ConstraintLayout) rootView, appBar, adView, container,
                    contentLayout, playBar, searchBar, semiLeftView, toolbar);
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

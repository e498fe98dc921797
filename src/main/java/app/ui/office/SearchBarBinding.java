/*
 * Binds the views of search_top_bar: back, forward and close image views, a search icon, an edit
 * text for input, a results text, a title and two containers. inflate attaches the layout's
 * contents to the given parent and then binds the parent, so root is that parent. bind can also be
 * used on a view that already exists, as OfficeActivityBinding does with the view found under
 * seach_bar. bind looks up nine children by id in a fixed order and throws NullPointerException
 * naming the first one missing.
 */
package app.ui.office;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.office.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки search_top_bar.
 */
public final class SearchBarBinding implements ViewBinding {

    /**
     * Found under the id backwards.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Found under the id forwards.
     */
    @NonNull
    public final AppCompatImageView forwardButton;

    @NonNull
    public final ConstraintLayout searchBarRoot;

    @NonNull
    public final RelativeLayout searchContainer;

    /**
     * Found under the id search_content.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatTextView searchResults;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Plain View, stored by bind as given without a cast; after inflate it is the parent that
     * received the layout.
     */
    @NonNull
    public final View root;

    /**
     * Arguments are stored as given, in the order bind passes them; no checks are made here.
     */
    public SearchBarBinding(@NonNull View root,
                             @NonNull AppCompatImageView back,
                             @NonNull AppCompatImageView close,
                             @NonNull AppCompatImageView forward,
                             @NonNull ConstraintLayout searchBarRoot,
                             @NonNull RelativeLayout searchContainer,
                             @NonNull AppCompatEditText searchInput,
                             @NonNull AppCompatImageView searchIcon,
                             @NonNull AppCompatTextView searchResults,
                             @NonNull AppCompatTextView title) {
        this.root = root;
        this.backButton = back;
        this.closeButton = close;
        this.forwardButton = forward;
        this.searchBarRoot = searchBarRoot;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.searchResults = searchResults;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with the message parent before any inflation
        // starts.
        Objects.requireNonNull(parent, "parent");
        // The inflate overload without a boolean attaches its result to a non-null parent, so the
        // layout's views end up under parent.
        inflater.inflate(R.layout.search_top_bar, parent);
        // Binding parent means the lookups search under parent, where the inflated views now sit.
        return bind(parent);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Set before each of the nine lookups, so a break leaves it at the failed one; e.g. a
        // layout that lacks search_icon but has every view before it yields a message naming
        // search_icon.
        int id;
        missingId:
        {
            id = R.id.backwards;
            AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.forwards;
            AppCompatImageView forward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }
            id = R.id.search_bar_root;
            ConstraintLayout searchBarRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBarRoot == null) {
                break missingId;
            }
            id = R.id.search_container;
            RelativeLayout searchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }
            id = R.id.search_content;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.search_icon;
            AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.search_results;
            AppCompatTextView searchResults = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchResults == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; rootView is passed unchanged as root.
            return new SearchBarBinding(
                    rootView,
                    back,
                    close,
                    forward,
                    searchBarRoot,
                    searchContainer,
                    searchInput,
                    searchIcon,
                    searchResults,
                    title
            );
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

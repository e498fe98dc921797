/*
 * Wraps a search toolbar: back, forward and close icons, a text field with its container and icon,
 * a results label and a title, all under a ConstraintLayout. Both inflate overloads end in bind,
 * which looks up eight children in a fixed order. It stops at the first absent child and throws,
 * naming it; otherwise it returns a holder whose final fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backwards;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView forwards;

  /**
   * Refers to the same view as root; bind sets it from rootView rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout searchBarRoot;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView searchResults;

  @NonNull
  public final AppCompatTextView title;

  public SearchTopBarBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backwards,
      @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView forwards,
      @NonNull ConstraintLayout searchBarRoot,
      @NonNull RelativeLayout searchContainer,
      @NonNull AppCompatEditText searchContent,
      @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatTextView searchResults,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.backwards = backwards;
    this.close = close;
    this.forwards = forwards;
    this.searchBarRoot = searchBarRoot;
    this.searchContainer = searchContainer;
    this.searchContent = searchContent;
    this.searchIcon = searchIcon;
    this.searchResults = searchResults;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the layout root with
    // params from the parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves the failing id in it. With
      // backwards, close and forwards found but search_container absent, the error names
      // search_container.
      id = R.id.backwards;
      AppCompatImageView backwards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backwards == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.forwards;
      AppCompatImageView forwards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwards == null) {
        break missingId;
      }

      // searchBarRoot is the root cast again, with no lookup. It sits between the forwards and
      // search_container checks without changing id or adding a failure case.
      ConstraintLayout searchBarRoot = (ConstraintLayout) rootView;

      id = R.id.search_container;
      RelativeLayout searchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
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

      // This id comes from a different, fully named R class than most of the other lookups.
      // findChildViewById treats it like any other int id.
      id = com.lxj.xpopup.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast with a
      // ClassCastException, not the missing-view error.
      return new SearchTopBarBinding((ConstraintLayout) rootView, backwards, close, forwards,
          searchBarRoot, searchContainer, searchContent, searchIcon, searchResults, title);
    }
    // getResourceName turns the id into its package:type/entry name, so the exception states which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

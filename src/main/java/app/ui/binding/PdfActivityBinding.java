/*
 * Binds the activity_pdf layout, which holds an app bar with toolbar, two highlight image views, a
 * page number label and two included sub-layouts under a ConstraintLayout root. For pdf_container
 * and search_bar the found view is handed to PdfMainBinding.bind and SearchTopBarBinding.bind, so
 * those fields are nested bindings rather than plain views. inflate creates the view tree and
 * delegates to bind, which checks the seven children in declaration order and throws on the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final AppCompatImageView clearHighlight;

  @NonNull
  public final AppCompatImageView highlightStatus;

  @NonNull
  public final AppCompatTextView pageNumberTv;

  /**
   * Nested binding built from the view with id pdf_container, not the view itself.
   */
  @NonNull
  public final PdfMainBinding pdfContainer;

  /**
   * Nested binding built from the view with id search_bar.
   */
  @NonNull
  public final SearchTopBarBinding searchBar;

  @NonNull
  public final Toolbar toolbar;

  public PdfActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout actionbar,
      @NonNull AppCompatImageView clearHighlight,
      @NonNull AppCompatImageView highlightStatus,
      @NonNull AppCompatTextView pageNumberTv, @NonNull PdfMainBinding pdfContainer,
      @NonNull SearchTopBarBinding searchBar, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.actionbar = actionbar;
    this.clearHighlight = clearHighlight;
    this.highlightStatus = highlightStatus;
    this.pageNumberTv = pageNumberTv;
    this.pdfContainer = pdfContainer;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is set, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup so that a break leaves it naming the failing child; if
    // clear_highlight is absent, actionbar has already been found and the exception reports
    // clear_highlight.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.clear_highlight;
      AppCompatImageView clearHighlight = ViewBindings.findChildViewById(rootView, id);
      if (clearHighlight == null) {
        break missingId;
      }

      id = R.id.highlight_status;
      AppCompatImageView highlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (highlightStatus == null) {
        break missingId;
      }

      id = R.id.page_number_tv;
      AppCompatTextView pageNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTv == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      View pdfContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainerView == null) {
        break missingId;
      }
      // Only the include's outer view is null-checked here; it is then passed to the nested bind
      // call to build the PdfMainBinding.
      PdfMainBinding pdfContainer = PdfMainBinding.bind(pdfContainerView);

      id = R.id.search_bar;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // Same pattern as pdf_container: the include's view is found first, then wrapped in its own
      // binding.
      SearchTopBarBinding searchBar = SearchTopBarBinding.bind(searchBarView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PdfActivityBinding((ConstraintLayout) rootView, actionbar, clearHighlight,
          highlightStatus, pageNumberTv, pdfContainer, searchBar, toolbar);
    }
    // Turns the recorded integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pdf_drawer layout, whose root is a DrawerLayout holding an app bar with
 * toolbar, an ad container, a page number label and three included sub-layouts. The highlight_bar,
 * pdf_container and search_bar includes are found as plain views and then wrapped in
 * HighlightBarBinding, PdfMainBinding and SearchTopBarBinding. Both inflate overloads end in bind,
 * which resolves the children in a fixed order and throws on the first one missing, naming its
 * resource.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final HighlightBarBinding highlightBar;

  @NonNull
  public final AppCompatTextView pageNumberTv;

  @NonNull
  public final PdfMainBinding pdfContainer;

  /**
   * Refers to the same DrawerLayout object as root; bind fills both from rootView.
   */
  @NonNull
  public final DrawerLayout pdfReader;

  @NonNull
  public final SearchTopBarBinding searchBar;

  @NonNull
  public final Toolbar toolbar;

  public PdfDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout actionbar,
      @NonNull FrameLayout adContainer, @NonNull HighlightBarBinding highlightBar,
      @NonNull AppCompatTextView pageNumberTv, @NonNull PdfMainBinding pdfContainer,
      @NonNull DrawerLayout pdfReader, @NonNull SearchTopBarBinding searchBar,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.actionbar = actionbar;
    this.adContainer = adContainer;
    this.highlightBar = highlightBar;
    this.pageNumberTv = pageNumberTv;
    this.pdfContainer = pdfContainer;
    this.pdfReader = pdfReader;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break exits with the id of the child that failed,
    // e.g. ad_container when actionbar exists but the ad frame does not.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.highlight_bar;
      View highlightBarView = ViewBindings.findChildViewById(rootView, id);
      if (highlightBarView == null) {
        break missingId;
      }
      // The include is found by its outer id and then bound on its own, so the field holds a
      // HighlightBarBinding rather than the view.
      HighlightBarBinding highlightBar = HighlightBarBinding.bind(highlightBarView);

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
      PdfMainBinding pdfContainer = PdfMainBinding.bind(pdfContainerView);

      // No lookup is needed: the drawer is the root view itself, so this step cannot fail and
      // leaves id untouched.
      DrawerLayout pdfReader = (DrawerLayout) rootView;

      id = com.lxj.xpopup.R.id.search_bar;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      SearchTopBarBinding searchBar = SearchTopBarBinding.bind(searchBarView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here; a root of any other type would already have failed with
      // ClassCastException at the cast for pdfReader.
      return new PdfDrawerBinding((DrawerLayout) rootView, actionbar, adContainer, highlightBar,
          pageNumberTv, pdfContainer, pdfReader, searchBar, toolbar);
    }
    // getResourceName converts the recorded id back to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of activity_pdf. Two included layouts are exposed as their own bindings rather
 * than as plain views.
 */
public final class PdfActivityBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final AppBarLayout actionbar;

  @OooO0oo.o000O000_2
  public final AppCompatImageView clearHighlight;

  @OooO0oo.o000O000_2
  public final AppCompatImageView highlightStatus;

  @OooO0oo.o000O000_2
  public final AppCompatTextView pageNumberTv;

  @OooO0oo.o000O000_2
  public final PdfMainBinding pdfContainer;

  @OooO0oo.o000O000_2
  public final SearchTopBarBinding searchBar;

  @OooO0oo.o000O000_2
  public final Toolbar toolbar;

  public PdfActivityBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView,
      @OooO0oo.o000O000_2 AppBarLayout actionbar,
      @OooO0oo.o000O000_2 AppCompatImageView clearHighlight,
      @OooO0oo.o000O000_2 AppCompatImageView highlightStatus,
      @OooO0oo.o000O000_2 AppCompatTextView pageNumberTv, @OooO0oo.o000O000_2 PdfMainBinding pdfContainer,
      @OooO0oo.o000O000_2 SearchTopBarBinding searchBar, @OooO0oo.o000O000_2 Toolbar toolbar) {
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
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static PdfActivityBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static PdfActivityBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so bind receives the layout root and not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static PdfActivityBinding bind(@OooO0oo.o000O000_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each check, so a break leaves it naming the first view found missing, in
    // field order.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = OooO0o_2.OooO00o(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.clear_highlight;
      AppCompatImageView clearHighlight = OooO0o_2.OooO00o(rootView, id);
      if (clearHighlight == null) {
        break missingId;
      }

      id = R.id.highlight_status;
      AppCompatImageView highlightStatus = OooO0o_2.OooO00o(rootView, id);
      if (highlightStatus == null) {
        break missingId;
      }

      id = R.id.page_number_tv;
      AppCompatTextView pageNumberTv = OooO0o_2.OooO00o(rootView, id);
      if (pageNumberTv == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      View pdfContainerView = OooO0o_2.OooO00o(rootView, id);
      if (pdfContainerView == null) {
        break missingId;
      }
      // The include's root is found by its include id and then handed to PdfMainBinding.bind for
      // the views inside it.
      PdfMainBinding pdfContainer = PdfMainBinding.bind(pdfContainerView);

      // This id constant comes from the xpopup library's R class, not the app's R.
      id = com.lxj.xpopup.R.id.search_bar;
      View searchBarView = OooO0o_2.OooO00o(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      SearchTopBarBinding searchBar = SearchTopBarBinding.bind(searchBarView);

      id = R.id.toolbar;
      Toolbar toolbar = OooO0o_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout root of any other type throws
      // ClassCastException.
      return new PdfActivityBinding((ConstraintLayout) rootView, actionbar, clearHighlight,
          highlightStatus, pageNumberTv, pdfContainer, searchBar, toolbar);
    }
    // The message carries the full resource name of the first missing id, in "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of activity_pdf_drawer. The highlight bar, the PDF container and the search bar
 * are included layouts wrapped in their own bindings.
 */
public final class PdfDrawerBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final DrawerLayout root;

  @OooO0oo.o000O000_2
  public final AppBarLayout actionbar;

  @OooO0oo.o000O000_2
  public final FrameLayout adContainer;

  @OooO0oo.o000O000_2
  public final HighlightBarBinding highlightBar;

  @OooO0oo.o000O000_2
  public final AppCompatTextView pageNumberTv;

  @OooO0oo.o000O000_2
  public final PdfMainBinding pdfContainer;

  @OooO0oo.o000O000_2
  public final DrawerLayout pdfReader;

  @OooO0oo.o000O000_2
  public final SearchTopBarBinding searchBar;

  @OooO0oo.o000O000_2
  public final Toolbar toolbar;

  public PdfDrawerBinding(@OooO0oo.o000O000_2 DrawerLayout rootView, @OooO0oo.o000O000_2 AppBarLayout actionbar,
      @OooO0oo.o000O000_2 FrameLayout adContainer, @OooO0oo.o000O000_2 HighlightBarBinding highlightBar,
      @OooO0oo.o000O000_2 AppCompatTextView pageNumberTv, @OooO0oo.o000O000_2 PdfMainBinding pdfContainer,
      @OooO0oo.o000O000_2 DrawerLayout pdfReader, @OooO0oo.o000O000_2 SearchTopBarBinding searchBar,
      @OooO0oo.o000O000_2 Toolbar toolbar) {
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
  @OooO0oo.o000O000_2
  public DrawerLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static PdfDrawerBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static PdfDrawerBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so bind gets the layout root rather than the parent.
    // Attaching happens below.
    View root = inflater.inflate(R.layout.activity_pdf_drawer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static PdfDrawerBinding bind(@OooO0oo.o000O000_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every check, so a break leaves it naming the first missing view, in the
    // order below.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = OooO0o_2.OooO00o(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = OooO0o_2.OooO00o(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.highlight_bar;
      View highlightBarView = OooO0o_2.OooO00o(rootView, id);
      if (highlightBarView == null) {
        break missingId;
      }
      // The included view is passed to HighlightBarBinding.bind, which binds the views inside that
      // include.
      HighlightBarBinding highlightBar = HighlightBarBinding.bind(highlightBarView);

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
      PdfMainBinding pdfContainer = PdfMainBinding.bind(pdfContainerView);

      // pdfReader is the root itself and is not found by id. It always holds the same DrawerLayout
      // as root, and it can never be the missing view.
      DrawerLayout pdfReader = (DrawerLayout) rootView;

      // This id comes from the xpopup library's R class, not the app's R.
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

      // If the layout root is not a DrawerLayout, this cast throws ClassCastException.
      return new PdfDrawerBinding((DrawerLayout) rootView, actionbar, adContainer, highlightBar,
          pageNumberTv, pdfContainer, pdfReader, searchBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of activity_pdf_images. The ad include is wrapped in NativeAd2Binding, and
 * everything else is a direct view.
 */
public final class PdfImagesBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final AppBarLayout actionbar;

  @OooO0oo.o000O000_2
  public final ShimmerFrameLayout adContainer;

  @OooO0oo.o000O000_2
  public final NativeAd2Binding adInclude;

  @OooO0oo.o000O000_2
  public final LinearLayoutCompat bottomContainer;

  @OooO0oo.o000O000_2
  public final MaterialButton cancel;

  @OooO0oo.o000O000_2
  public final MaterialButton confirm;

  @OooO0oo.o000O000_2
  public final RecyclerView dataList;

  @OooO0oo.o000O000_2
  public final FloatingActionsMenu pdfEditMenu;

  @OooO0oo.o000O000_2
  public final Toolbar toolbar;

  public PdfImagesBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView, @OooO0oo.o000O000_2 AppBarLayout actionbar,
      @OooO0oo.o000O000_2 ShimmerFrameLayout adContainer, @OooO0oo.o000O000_2 NativeAd2Binding adInclude,
      @OooO0oo.o000O000_2 LinearLayoutCompat bottomContainer, @OooO0oo.o000O000_2 MaterialButton cancel,
      @OooO0oo.o000O000_2 MaterialButton confirm, @OooO0oo.o000O000_2 RecyclerView dataList,
      @OooO0oo.o000O000_2 FloatingActionsMenu pdfEditMenu, @OooO0oo.o000O000_2 Toolbar toolbar) {
    this.root = rootView;
    this.actionbar = actionbar;
    this.adContainer = adContainer;
    this.adInclude = adInclude;
    this.bottomContainer = bottomContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dataList = dataList;
    this.pdfEditMenu = pdfEditMenu;
    this.toolbar = toolbar;
  }

  @Override
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static PdfImagesBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static PdfImagesBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so bind receives the layout root and not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pdf_images, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static PdfImagesBinding bind(@OooO0oo.o000O000_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each check, so a break leaves it naming the first missing view, in field
    // order.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = OooO0o_2.OooO00o(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ShimmerFrameLayout adContainer = OooO0o_2.OooO00o(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is a literal int. It does not follow changes to
      // generated R values.
      id = 2131361932;
      View adIncludeView = OooO0o_2.OooO00o(rootView, id);
      if (adIncludeView == null) {
        break missingId;
      }
      // The included view is handed to NativeAd2Binding.bind, which binds the views inside the
      // include.
      NativeAd2Binding adInclude = NativeAd2Binding.bind(adIncludeView);

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = OooO0o_2.OooO00o(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = OooO0o_2.OooO00o(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = OooO0o_2.OooO00o(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = OooO0o_2.OooO00o(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.pdf_edit_menu;
      FloatingActionsMenu pdfEditMenu = OooO0o_2.OooO00o(rootView, id);
      if (pdfEditMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = OooO0o_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout root other than ConstraintLayout throws
      // ClassCastException here.
      return new PdfImagesBinding((ConstraintLayout) rootView, actionbar, adContainer, adInclude,
          bottomContainer, cancel, confirm, dataList, pdfEditMenu, toolbar);
    }
    // The first missing id is reported by its full resource name, in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

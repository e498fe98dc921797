/*
 * Binds the activity_pdf_images layout: an app bar with toolbar, a shimmer ad container with an
 * included native ad layout, a data list, a floating actions menu, and a bottom container with
 * cancel and confirm buttons, all under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind, which can also be called on an existing view. bind looks up the nine
 * children in declaration order, wraps the include in NativeAd2Binding, and throws on the first
 * child not found.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final ShimmerFrameLayout adContainer;

  /**
   * Nested binding made from the included ad view rather than the view itself.
   */
  @NonNull
  public final NativeAd2Binding adInclude;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final FloatingActionsMenu pdfEditMenu;

  @NonNull
  public final Toolbar toolbar;

  public PdfImagesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout actionbar,
      @NonNull ShimmerFrameLayout adContainer, @NonNull NativeAd2Binding adInclude,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull RecyclerView dataList,
      @NonNull FloatingActionsMenu pdfEditMenu, @NonNull Toolbar toolbar) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only on request and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.activity_pdf_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step stores id before searching, so a break leaves id naming the child that failed; a
    // layout lacking only the confirm button, for example, passes actionbar through cancel and
    // exits with confirm's id.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ShimmerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This lookup uses a numeric literal for the id, and it is still stored in id, so a missing
      // include is reported through the same resource name path as the others.
      id = 2131361932;
      View adIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (adIncludeView == null) {
        break missingId;
      }
      // Only the include's outer view is null-checked here before it is wrapped in its own
      // binding.
      NativeAd2Binding adInclude = NativeAd2Binding.bind(adIncludeView);

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.pdf_edit_menu;
      // The cast to FloatingActionsMenu happens implicitly through the generic return of
      // findChildViewById, so a view of another type under this id fails with ClassCastException.
      FloatingActionsMenu pdfEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PdfImagesBinding((ConstraintLayout) rootView, actionbar, adContainer, adInclude,
          bottomContainer, cancel, confirm, dataList, pdfEditMenu, toolbar);
    }
    // The message carries the resource name of the first missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

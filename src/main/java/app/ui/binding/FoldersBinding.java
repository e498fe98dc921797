/*
 * Binds the activity_folders layout. It holds two RecyclerViews, cancel and confirm buttons, a
 * bottom container, a pie area with an image and a percent text, and two included layouts. inflate
 * builds the tree and calls bind, which resolves fifteen children by ID in a fixed order, wraps
 * the two includes in their own binding types and hands everything to the constructor. The first
 * child not found stops the search and raises an exception naming its ID, so no partly filled
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

public final class FoldersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final ShimmerFrameLayout adContainer;

  /**
   * Holds the binding that NativeAd2Binding.bind returned for the include's root, not the root
   * view itself.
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

  /**
   * Typed as plain View, so bind accepts any view type under the divider_color ID, and callers get
   * only View methods.
   */
  @NonNull
  public final View dividerColor;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ConstraintLayout folderContainer;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final AppCompatTextView percent;

  @NonNull
  public final ConstraintLayout pie;

  @NonNull
  public final AppCompatImageView pieImage;

  @NonNull
  public final Toolbar toolbar;

  public FoldersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout actionbar,
      @NonNull ShimmerFrameLayout adContainer, @NonNull NativeAd2Binding adInclude,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull RecyclerView dataList,
      @NonNull View dividerColor, @NonNull EmptyViewBinding emptyView,
      @NonNull ConstraintLayout folderContainer, @NonNull RecyclerView folderList,
      @NonNull AppCompatTextView percent, @NonNull ConstraintLayout pie,
      @NonNull AppCompatImageView pieImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adContainer = adContainer;
    this.adInclude = adInclude;
    this.bottomContainer = bottomContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dataList = dataList;
    this.dividerColor = dividerColor;
    this.emptyView = emptyView;
    this.folderContainer = folderContainer;
    this.folderList = folderList;
    this.percent = percent;
    this.pie = pie;
    this.pieImage = pieImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true. The root joins the parent
    // only through the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the first missing view. For example, if data_list is absent, the message names
    // data_list and divider_color onwards are not searched.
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

      id = R.id.ad_include;
      View adInclude = ViewBindings.findChildViewById(rootView, id);
      if (adInclude == null) {
        break missingId;
      }
      // Only the include's root is verified here. The inner views are resolved by
      // NativeAd2Binding.bind.
      NativeAd2Binding adIncludeBinding = NativeAd2Binding.bind(adInclude);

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

      id = R.id.divider_color;
      View dividerColor = ViewBindings.findChildViewById(rootView, id);
      if (dividerColor == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyViewBinding.bind receives only the include's root. Anything it throws passes straight
      // out of this method, because nothing here catches it.
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);

      id = R.id.folder_container;
      ConstraintLayout folderContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderContainer == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // This ID is read from another package's R class rather than the app's own R. The lookup
      // matches whichever view in the tree carries that integer ID.
      id = com.lxj.xpopup.R.id.percent;
      AppCompatTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.pie;
      ConstraintLayout pie = ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }

      id = R.id.pie_image;
      AppCompatImageView pieImage = ViewBindings.findChildViewById(rootView, id);
      if (pieImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. folderContainer and pie are
      // separate ConstraintLayout children found above.
      return new FoldersBinding((ConstraintLayout) rootView, actionbar, adContainer, adIncludeBinding,
          bottomContainer, cancel, confirm, dataList, dividerColor, emptyViewBinding,
          folderContainer, folderList, percent, pie, pieImage, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the ID left by the failed lookup.
    // It is reported through an unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

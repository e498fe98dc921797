/*
 * Binds the file-list screen layout: toolbar and app bar, a RecyclerView of files, cancel and
 * confirm buttons in a bottom container, ad containers, and two included layouts exposed as their
 * own bindings. inflate builds the tree from fragment_file_list2 and passes its root to bind. bind
 * resolves ten children in declaration order and wraps the two included roots with
 * NativeAd2Binding.bind and EmptyViewBinding.bind. It returns a binding only when every lookup
 * succeeds; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout adContainer;

  /**
   * A binding of an included layout rather than a view; its root is the child found under
   * ad_include.
   */
  @NonNull
  public final NativeAd2Binding adInclude;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Also an included-layout binding, built from the view found under empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final Toolbar toolbar;

  public FragmentFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout adContainer, @NonNull NativeAd2Binding adInclude,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomAdContainer,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull EmptyViewBinding emptyView,
      @NonNull RecyclerView fileList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adInclude = adInclude;
    this.appbar = appbar;
    this.bottomAdContainer = bottomAdContainer;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancel;
    this.confirmButton = confirm;
    this.emptyView = emptyView;
    this.fileList = fileList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attachment, if requested,
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_file_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      ShimmerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_include;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind.
      View adInclude = ViewBindings.findChildViewById(rootView, id);
      if (adInclude == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups run, so it is built and then
      // discarded if, for example, the toolbar is missing.
      NativeAd2Binding binding_adInclude = NativeAd2Binding.bind(adInclude);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Same pattern as ad_include: locate the include root, then delegate to its binding's bind.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Ten children plus the cast root; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentFileListBinding((ConstraintLayout) rootView, adContainer, binding_adInclude,
          appbar, bottomAdContainer, bottomContainer, cancelButton, confirmButton, binding_emptyView,
          fileList, toolbar);
    }
    // If only toolbar is absent, nine lookups and both nested binds have already run and id holds
    // R.id.toolbar, so the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_archives layout into typed final fields. inflate builds the view
 * tree and calls bind, which finds each required child by ID in a fixed order and passes them to
 * the constructor. The two included layouts are stored as the bindings returned by
 * NativeAd2Binding.bind and EmptyViewBinding.bind, not as raw views. If a child is missing, bind
 * throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

public final class ArchivesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final ShimmerFrameLayout adContainer;

  @NonNull
  public final NativeAd2Binding adInclude;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final Toolbar toolbar;

  public ArchivesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout actionbar,
      @NonNull ShimmerFrameLayout adContainer, @NonNull NativeAd2Binding adInclude,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView fileList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adContainer = adContainer;
    this.adInclude = adInclude;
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
  public static ArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching happens through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // if actionbar and ad_container exist but ad_include does not, the error names ad_include and
    // the later views are never searched.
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
      // Only the include's root view is checked by this method. The views inside it are resolved
      // by NativeAd2Binding.bind from that root.
      NativeAd2Binding adIncludeBinding = NativeAd2Binding.bind(adInclude);

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Nothing here catches an exception from EmptyViewBinding.bind, so one would leave this
      // method before file_list and toolbar are looked up.
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);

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

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all children were found.
      return new ArchivesBinding((ConstraintLayout) rootView, actionbar, adContainer,
          adIncludeBinding, emptyViewBinding, fileList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

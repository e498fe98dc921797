/*
 * Binds the activity_officemain layout: an app bar with toolbar, a file list, a fragment container
 * and a progress bar under a ConstraintLayout root. Construction goes through inflate, which
 * inflates the layout and hands its root to bind, or through bind on an existing view. bind
 * resolves the five children in a fixed order and stops at the first absent one, so the exception
 * names the earliest missing id in that order rather than every missing one.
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

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfficeMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayoutCompat fragmentContainer;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  public OfficeMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView fileList, @NonNull LinearLayoutCompat fragmentContainer,
      @NonNull MaterialProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.appbar = appbar;
    this.fileList = fileList;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfficeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it; attaching is left
    // to the addView below, which runs only on request.
    View root = inflater.inflate(R.layout.activity_officemain, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here; the single-argument inflate
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before the lookup, so on break the variable still holds the id that
    // failed; for example a layout that has appbar and file_list but lacks fragment_container
    // exits with fragment_container's id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayoutCompat fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OfficeMainBinding((ConstraintLayout) rootView, appbar, fileList,
          fragmentContainer, progressBar, toolbar);
    }
    // getResourceName turns the integer id into its package-qualified resource name, which makes
    // the message readable where the raw number would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

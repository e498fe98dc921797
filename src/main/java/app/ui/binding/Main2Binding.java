/*
 * Binds the activity_main2 layout. inflate builds the tree, and bind resolves the app bar, bottom
 * navigation view, progress bar and toolbar by ID, then fills the final fields through the
 * constructor. The container field is not looked up: it is the root itself, so container and
 * getRoot return the same object. A missing child stops bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnelia.pdfviewer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class Main2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same instance as rootView, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  public Main2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull MaterialProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.navView = navView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Main2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Main2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The addView below attaches
    // the root when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Main2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first child not found. For
    // example, if appbar and nav_view exist but the progress bar does not, the error names
    // progress_bar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches among the root's descendants and does not match
      // the root itself. This is why container above comes from the root directly rather than from
      // a lookup.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      return new Main2Binding((ConstraintLayout) rootView, appbar, container, navView, progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

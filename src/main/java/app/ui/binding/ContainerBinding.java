/*
 * Binds the activity_container layout. inflate builds the view tree, then bind finds the app bar,
 * the fragment container and the toolbar by ID and stores them in final fields next to the root
 * returned by getRoot. The three lookups run in a fixed order, and the first one that fails ends
 * the search with an exception naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Toolbar toolbar;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout actionbar,
      @NonNull FragmentContainerView container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater compute layout parameters. The root is attached
    // afterwards by addView when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id at the view that was not found. The
    // lines after the block turn that ID into the resource's full name for the exception message.
    missingId: {
      id = R.id.actionbar;
      AppBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContainerBinding((ConstraintLayout) rootView, actionbar, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

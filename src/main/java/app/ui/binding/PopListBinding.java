/*
 * Wraps a popup list layout: a CardView and a RecyclerView under a ConstraintLayout root. inflate
 * feeds the new root to bind, which resolves the two children in a fixed order and throws, naming
 * the first absent one.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final CardView popWindowRoot;

  public PopListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView listview, @NonNull CardView popWindowRoot) {
    this.root = root;
    this.listview = listview;
    this.popWindowRoot = popWindowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching, so the layout root is the view that gets
    // bound. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress. If listview is found but pop_window_root is not, the
      // message names pop_window_root.
      id = R.id.listview;
      RecyclerView listview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop_window_root;
      CardView popWindowRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (popWindowRoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
      // instead of the missing-view error.
      return new PopListBinding((ConstraintLayout) rootView, listview, popWindowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

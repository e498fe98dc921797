/*
 * Gives typed access to the three brush-size image views of a ConstraintLayout-rooted layout.
 * inflate creates the tree and hands its root to bind. bind looks up the big, middle and small
 * views in that order and returns a binding holding all of them, or throws a NullPointerException
 * naming the first one not found.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrushSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView brushSizeBig;

  @NonNull
  public final AppCompatImageView brushSizeMiddle;

  @NonNull
  public final AppCompatImageView brushSizeSmall;

  public BrushSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brushSizeBig,
      @NonNull AppCompatImageView brushSizeMiddle,
      @NonNull AppCompatImageView brushSizeSmall) {
    this.rootView = rootView;
    this.brushSizeBig = brushSizeBig;
    this.brushSizeMiddle = brushSizeMiddle;
    this.brushSizeSmall = brushSizeSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching afterwards keeps root as the layout's own
    // root so bind can cast it.
    View root = inflater.inflate(R.layout.brush_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.brush_size_big;
      AppCompatImageView brushSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeBig == null) {
        break missingId;
      }

      id = R.id.brush_size_middle;
      AppCompatImageView brushSizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeMiddle == null) {
        break missingId;
      }

      id = R.id.brush_size_small;
      AppCompatImageView brushSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeSmall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // escapes instead of the missing-view error.
      return new BrushSizeBinding((ConstraintLayout) rootView, brushSizeBig, brushSizeMiddle,
          brushSizeSmall);
    }
    // With brush_size_small absent, id holds that constant when the block is left, so only that
    // name appears even though the two earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

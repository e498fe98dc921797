/*
 * Holds typed references to the brush color list layout: a ConstraintLayout root and three image
 * views found by id. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each child in a fixed order and either returns a binding with every field set or throws, naming
 * the first id it could not find.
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

public final class BrushColorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView brushBlack;

  @NonNull
  public final AppCompatImageView brushBlue;

  @NonNull
  public final AppCompatImageView brushRed;

  public BrushColorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brushBlack,
      @NonNull AppCompatImageView brushBlue,
      @NonNull AppCompatImageView brushRed) {
    this.root = rootView;
    this.brushBlack = brushBlack;
    this.brushBlue = brushBlue;
    this.brushRed = brushRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrushColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching the view. Attaching happens below, so when attachToParent is true the parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.brush_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushColorListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's id. For
    // example, with brush_black found and brush_blue absent, the message names brush_blue and
    // brush_red is never searched.
    missingId: {
      id = R.id.brush_black;
      AppCompatImageView brushBlack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (brushBlack == null) {
        break missingId;
      }

      id = R.id.brush_blue;
      AppCompatImageView brushBlue = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (brushBlue == null) {
        break missingId;
      }

      id = R.id.brush_red;
      AppCompatImageView brushRed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (brushRed == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-id error.
      return new BrushColorListBinding((ConstraintLayout) rootView, brushBlack, brushBlue,
          brushRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

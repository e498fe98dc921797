/*
 * Binds the dialog_rotate_pdf layout, a LinearLayout root with a RadioGroup and four RadioButtons,
 * to final fields. inflate produces a detached root, adds it to the parent only when asked, and
 * calls bind. bind resolves the five ids in a fixed order and constructs the binding only after
 * every lookup returns a view. A failed lookup skips the constructor and throws a
 * NullPointerException carrying the readable name of that id.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RotatePdfDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The buttons are ordered deg0, deg180, deg270, deg90 here, in the constructor and in bind; a
   * direct caller of the constructor must pass deg90 fourth, not second.
   */
  @NonNull
  public final RadioButton deg0;

  @NonNull
  public final RadioButton deg180;

  @NonNull
  public final RadioButton deg270;

  @NonNull
  public final RadioButton deg90;

  /**
   * The group is bound as its own field, separate from the four buttons, which are each looked up
   * from the root.
   */
  @NonNull
  public final RadioGroup rotationAngle;

  public RotatePdfDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton deg0,
      @NonNull RadioButton deg180, @NonNull RadioButton deg270, @NonNull RadioButton deg90,
      @NonNull RadioGroup rotationAngle) {
    this.rootView = rootView;
    this.deg0 = deg0;
    this.deg180 = deg180;
    this.deg270 = deg270;
    this.deg90 = deg90;
    this.rotationAngle = rotationAngle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatePdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatePdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching; the parent, if any, is used only for layout params,
    // and it is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_rotate_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatePdfDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // If several buttons are missing, only the first in this order is reported; for example,
      // with deg180 and deg90 both absent, the message names deg180.
      id = R.id.deg0;
      RadioButton deg0 = ViewBindings.findChildViewById(rootView, id);
      if (deg0 == null) {
        break missingId;
      }

      id = R.id.deg180;
      RadioButton deg180 = ViewBindings.findChildViewById(rootView, id);
      if (deg180 == null) {
        break missingId;
      }

      id = R.id.deg270;
      RadioButton deg270 = ViewBindings.findChildViewById(rootView, id);
      if (deg270 == null) {
        break missingId;
      }

      id = R.id.deg90;
      RadioButton deg90 = ViewBindings.findChildViewById(rootView, id);
      if (deg90 == null) {
        break missingId;
      }

      id = R.id.rotation_angle;
      RadioGroup rotationAngle = ViewBindings.findChildViewById(rootView, id);
      if (rotationAngle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RotatePdfDialogBinding((LinearLayout) rootView, deg0, deg180, deg270, deg90,
          rotationAngle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

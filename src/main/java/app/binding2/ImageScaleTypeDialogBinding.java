/*
 * Binds the image_scale_type_dialog layout: a LinearLayout root with a RadioGroup, two
 * RadioButtons and a CheckBox, each found by id. Both inflate methods inflate the layout detached,
 * attach it only on request, and then run bind. bind checks the four ids one at a time and returns
 * a binding only when all of them are found. The first missing id ends the search and is thrown as
 * a NullPointerException, so later ids are never checked.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageScaleTypeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton aspectRatio;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final RadioGroup scaleType;

  @NonNull
  public final RadioButton stretch;

  public ImageScaleTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton aspectRatio, @NonNull CheckBox setDefault,
      @NonNull RadioGroup scaleType, @NonNull RadioButton stretch) {
    this.rootView = rootView;
    this.aspectRatio = aspectRatio;
    this.setDefault = setDefault;
    this.scaleType = scaleType;
    this.stretch = stretch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageScaleTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageScaleTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true, a null parent makes
    // the addView call below throw.
    View root = inflater.inflate(R.layout.image_scale_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageScaleTypeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this order. If aspect_ratio is present but cbSetDefault is missing, id
      // still holds cbSetDefault when the block is left, and that name is reported.
      id = R.id.aspect_ratio;
      RadioButton aspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.cbSetDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      // The RadioGroup is looked up from the root like any other view. The two buttons are also
      // looked up from the root, not through the group.
      id = R.id.scale_type;
      RadioGroup scaleType = ViewBindings.findChildViewById(rootView, id);
      if (scaleType == null) {
        break missingId;
      }

      id = R.id.stretch;
      RadioButton stretch = ViewBindings.findChildViewById(rootView, id);
      if (stretch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ImageScaleTypeDialogBinding((LinearLayout) rootView, aspectRatio, setDefault,
          scaleType, stretch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

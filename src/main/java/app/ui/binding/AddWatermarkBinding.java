/*
 * Binds the fragment_addwatermark layout's root and five child views to typed final fields.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each view by id and returns a binding only when all five are found. Otherwise it
 * throws, naming the missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

/**
 * Typed references to the fragment_addwatermark views: the page image and the signature pad
 * stacked in one container, and the add / save buttons under them.
 */
public final class AddWatermarkBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addWatermark;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton saveWatermark;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Private, so instances come only from bind, which first checks that every view exists.
   */
  private AddWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addWatermark, @NonNull FrameLayout container,
      @NonNull ImageView image, @NonNull MaterialButton saveWatermark,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.addWatermark = addWatermark;
    this.container = container;
    this.image = image;
    this.saveWatermark = saveWatermark;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and leaves it unattached.
   */
  @NonNull
  public static AddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand lets the parent shape the root's layout
    // params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_addwatermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing, the first one in this
      // order is reported.
      id = R.id.add_watermark;
      MaterialButton addWatermark = ViewBindings.findChildViewById(rootView, id);
      if (addWatermark == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save_watermark;
      MaterialButton saveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (saveWatermark == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddWatermarkBinding((ConstraintLayout) rootView, addWatermark, container, image,
          saveWatermark, signaturePad);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the scanner screen's layout to typed references: inflate builds the view tree from
 * R.layout.activity_scanner and hands it to bind, which looks up the one required child image view
 * and wraps it together with the root. Every path ends in bind, so a binding exists only if the
 * child was found; otherwise bind throws with the missing ID's resource name.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView croppedImageView;

  public ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView croppedImageView) {
    this.rootView = rootView;
    this.croppedImageView = croppedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // flag below, and when attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropped_image_view;
      ImageView croppedImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (croppedImageView == null) {
        break missingId;
      }

      return new ActivityScannerBinding((ConstraintLayout) rootView, croppedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

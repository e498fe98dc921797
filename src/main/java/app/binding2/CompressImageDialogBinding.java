/*
 * Binds the compress_image_dialog layout, whose LinearLayout root holds a CheckBox and an EditText
 * found by id. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * both views in order and builds the instance only when both exist; otherwise it throws a
 * NullPointerException carrying the name of the first missing id.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompressImageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final EditText quality;

  public CompressImageDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox setDefault,
      @NonNull EditText quality) {
    this.rootView = rootView;
    this.setDefault = setDefault;
    this.quality = quality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompressImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added to the parent by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compress_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressImageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both views are missing, the error names
      // cbSetDefault and quality is never checked.
      id = R.id.cbSetDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.quality;
      EditText quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // fails with ClassCastException.
      return new CompressImageDialogBinding((LinearLayout) rootView, setDefault, quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a popup menu layout with three text actions and a divider inside a root
 * LinearLayoutCompat. inflate creates the tree and passes its root to bind. bind finds each of the
 * four children by id in order and throws naming the first one missing. The constructor stores the
 * references without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class ZipAttachPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView rename;

  /**
   * Typed as plain View, so bind accepts any view type that carries this id.
   */
  @NonNull
  public final View shareDivider;

  @NonNull
  public final AppCompatTextView unzip;

  public ZipAttachPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView rename,
      @NonNull View shareDivider, @NonNull AppCompatTextView unzip) {
    this.rootView = rootView;
    this.delete = delete;
    this.rename = rename;
    this.shareDivider = shareDivider;
    this.unzip = unzip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind and its final cast
    // need. The parent is added to only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.zip_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipAttachPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With delete and rename found but share_divider absent, id holds R.id.share_divider on exit
    // and unzip is not looked up.
    missingId: {
      id = R.id.delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rename;
      AppCompatTextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.unzip;
      AppCompatTextView unzip = ViewBindings.findChildViewById(rootView, id);
      if (unzip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat or a subclass; otherwise it
      // throws ClassCastException.
      return new ZipAttachPopupBinding((LinearLayoutCompat) rootView, delete, rename, shareDivider,
          unzip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five text views of the custom_attach_popup layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and end in bind,
 * and a caller holding an already inflated root can call bind directly. bind looks up each child
 * by ID in a fixed order and builds the holder only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class CustomAttachPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView read;

  @NonNull
  public final AppCompatTextView rename;

  @NonNull
  public final AppCompatTextView share;

  public CustomAttachPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView read, @NonNull AppCompatTextView rename,
      @NonNull AppCompatTextView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.info = info;
    this.read = read;
    this.rename = rename;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view. Adding happens below only on request, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttachPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at any break it still holds the ID that failed. For
    // example, if read is absent, delete and info are found first and the exception then names
    // read's resource.
    missingId: {
      id = R.id.delete;
      AppCompatTextView delete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This ID comes from the com.lxj.xpopup R class, not the app's own R, so the layout's info
      // view must carry that resource ID.
      id = com.lxj.xpopup.R.id.info;
      AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.read;
      AppCompatTextView read = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.rename;
      AppCompatTextView rename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new CustomAttachPopupBinding((LinearLayoutCompat) rootView, delete, info, read, rename,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

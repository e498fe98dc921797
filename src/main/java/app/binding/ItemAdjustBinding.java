/*
 * Binds the item_adjust layout, a ConstraintLayout root holding an image view and a text view, to
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id and throws if one is missing, so a binding is returned only when both views
 * exist.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAdjustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView adjustImage;

  @NonNull
  public final AppCompatTextView adjustName;

  public ItemAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adjustImage, @NonNull AppCompatTextView adjustName) {
    this.root = rootView;
    this.adjustImage = adjustImage;
    this.adjustName = adjustName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated view gets its layout params; attaching is done
    // below and only when asked, so the result always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, and the first null leaves the labeled block with id still set to
    // that view, e.g. id ends as adjust_name when the image is found but the text is not.
    missingId: {
      id = R.id.adjust_img;
      AppCompatImageView adjustImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adjustImage == null) {
        break missingId;
      }

      id = R.id.adjust_name;
      AppCompatTextView adjustName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adjustName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemAdjustBinding((ConstraintLayout) rootView, adjustImage, adjustName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

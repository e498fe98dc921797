package app.binding;

import Annotations.NeverNull;
import Annotations.Nullable2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;

import bindingcore.ChildViewFinder;
import bindingcore.RootBinding;

/**
 * Holds the views of the item_adjust layout. Every field is set once in the constructor and never
 * reassigned.
 */
public final class ItemAdjustBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout root;

  @NeverNull
  public final AppCompatImageView adjustImage;

  @NeverNull
  public final AppCompatTextView adjustName;

  public ItemAdjustBinding(@NeverNull ConstraintLayout rootView,
      @NeverNull AppCompatImageView adjustImage, @NeverNull AppCompatTextView adjustName) {
    this.root = rootView;
    this.adjustImage = adjustImage;
    this.adjustName = adjustName;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ItemAdjustBinding inflate(@NeverNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemAdjustBinding inflate(@NeverNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, so the returned view is the layout root rather than
    // the parent, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemAdjustBinding bind(@NeverNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.adjust_img;
      AppCompatImageView adjustImage = (AppCompatImageView) ChildViewFinder.findById(rootView, id);
      if (adjustImage == null) {
        break missingId;
      }

      id = R.id.adjust_name;
      AppCompatTextView adjustName = (AppCompatTextView) ChildViewFinder.findById(rootView, id);
      if (adjustName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemAdjustBinding((ConstraintLayout) rootView, adjustImage, adjustName);
    }
    // Only a null lookup reaches this. id still holds that lookup's id, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import Annotations.NeverNull;
import Annotations.Nullable2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;

import bindingcore.ChildViewFinder;
import bindingcore.RootBinding;

/**
 * Holds the single text view of the item_text layout.
 */
public final class ItemTextBinding implements RootBinding {
  @NeverNull
  public final ConstraintLayout root;

  @NeverNull
  public final AppCompatTextView text;

  public ItemTextBinding(@NeverNull ConstraintLayout rootView, @NeverNull AppCompatTextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ItemTextBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemTextBinding inflate(@NeverNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root itself is returned. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemTextBinding bind(@NeverNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ChildViewFinder.findById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTextBinding((ConstraintLayout) rootView, text);
    }
    // Only a null lookup of R.id.text reaches this, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

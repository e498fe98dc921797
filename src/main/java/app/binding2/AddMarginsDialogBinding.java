/*
 * Binds the views of the add_margins_dialog layout: a LinearLayout root holding four EditText
 * fields, each found by id. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every field before it calls the constructor, so an instance built by bind never holds a
 * null view. The first id that is not found aborts the lookups with a NullPointerException naming
 * that id. The fields are final and set only in the constructor, so one instance stays tied to one
 * inflated view tree.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddMarginsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText bottomMargin;

  @NonNull
  public final EditText leftMargin;

  @NonNull
  public final EditText rightMargin;

  @NonNull
  public final EditText topMargin;

  public AddMarginsDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText bottomMargin,
      @NonNull EditText leftMargin, @NonNull EditText rightMargin, @NonNull EditText topMargin) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMarginsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root comes back detached and nothing is added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMarginsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.add_margins_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMarginsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomMarginEditText;
      EditText bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.leftMarginEditText;
      EditText leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.rightMarginEditText;
      EditText rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.topMarginEditText;
      EditText topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the layout's root to be
      // a LinearLayout; any other root type throws ClassCastException here.
      return new AddMarginsDialogBinding((LinearLayout) rootView, bottomMargin, leftMargin,
          rightMargin, topMargin);
    }
    // getResourceName turns the numeric id left over from the failed step into its readable name.
    // For example, a missing leftMarginEditText is reported by that name rather than by its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

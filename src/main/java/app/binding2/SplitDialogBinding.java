/*
 * Binds the dialog_split layout, whose root is a ConstraintLayout rather than the LinearLayout
 * used by the other bindings, to two AppCompatEditText fields found by id. inflate creates the
 * root detached, adds it to the parent only on request, and passes it to bind. bind builds the
 * binding only when both fields are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText endPage;

  @NonNull
  public final AppCompatEditText startPage;

  /**
   * endPage comes before startPage in the arguments, so a direct caller passing the start field
   * first would swap the two.
   */
  public SplitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText endPage, @NonNull AppCompatEditText startPage) {
    this.rootView = rootView;
    this.endPage = endPage;
    this.startPage = startPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // end_page is checked before start_page, so with both missing, the error names end_page.
      id = R.id.end_page;
      AppCompatEditText endPage = ViewBindings.findChildViewById(rootView, id);
      if (endPage == null) {
        break missingId;
      }

      id = R.id.start_page;
      AppCompatEditText startPage = ViewBindings.findChildViewById(rootView, id);
      if (startPage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a layout with a different root type fails here
      // with ClassCastException.
      return new SplitDialogBinding((ConstraintLayout) rootView, endPage, startPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

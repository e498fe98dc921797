/*
 * Binds the dialog_crop_margin layout to typed fields: four seek bars and four text views under a
 * LinearLayoutCompat root. Callers either use one of the inflate overloads, which hand the new
 * root to bind, or call bind on a root they already hold. bind resolves the eight children by ID
 * in declaration order and returns a holder only when every one exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.R;

public final class DialogCropMarginBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView auto;

  @NonNull
  public final AppCompatSeekBar bottom;

  @NonNull
  public final AppCompatSeekBar end;

  @NonNull
  public final AppCompatTextView fiften;

  @NonNull
  public final AppCompatTextView five;

  @NonNull
  public final AppCompatSeekBar start;

  @NonNull
  public final AppCompatTextView ten;

  @NonNull
  public final AppCompatSeekBar top;

  public DialogCropMarginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView auto, @NonNull AppCompatSeekBar bottom, @NonNull AppCompatSeekBar end,
      @NonNull AppCompatTextView fiften, @NonNull AppCompatTextView five,
      @NonNull AppCompatSeekBar start, @NonNull AppCompatTextView ten,
      @NonNull AppCompatSeekBar top) {
    this.rootView = rootView;
    this.auto = auto;
    this.bottom = bottom;
    this.end = end;
    this.fiften = fiften;
    this.five = five;
    this.start = start;
    this.ten = ten;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCropMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCropMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The manual addView below requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(com.garnelia.pdfviewer.R.layout.dialog_crop_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCropMarginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so breaking out of this labeled block
    // leaves id naming the first view that was not found, and the later lookups are skipped.
    missingId: {
      // Unqualified R in this file is the imported com.lxj.xpopup R class, so auto, bottom, end,
      // start and top are looked up by that class's IDs, while fiften, five and ten use the app's
      // own R.
      id = R.id.auto;
      AppCompatTextView auto = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.bottom;
      // Each cast assumes the found view has the declared type; a view with a matching ID but
      // another class causes a ClassCastException instead of the missing-view error.
      AppCompatSeekBar bottom = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.end;
      AppCompatSeekBar end = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.fiften;
      AppCompatTextView fiften = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fiften == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.five;
      AppCompatTextView five = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatSeekBar start = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.ten;
      AppCompatTextView ten = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatSeekBar top = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new DialogCropMarginBinding((LinearLayoutCompat) rootView, auto, bottom, end, fiften,
          five, start, ten, top);
    }
    // If only ten is absent, the first six lookups succeed and id holds the app's R.id.ten. The
    // message then reads "Missing required view with ID: " followed by that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references into the item_pdf_image layout: a pdf_image view, a page_number text
 * view and four more image views under a ConstraintLayout root. inflate creates the tree, and bind
 * collects the six children by ID in a fixed order. It returns a binding only when all of them
 * exist and otherwise throws with the first missing ID's resource name.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPdfImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind casts each lookup result to the AppCompat type named on its field, so the view created
   * under each ID must be that type or a subclass.
   */
  @NonNull
  public final AppCompatImageView checkStatus;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final AppCompatTextView pageNumber;

  @NonNull
  public final AppCompatImageView pdfImage;

  public ItemPdfImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkStatus,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView moreOptions,
      @NonNull AppCompatTextView pageNumber,
      @NonNull AppCompatImageView pdfImage) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.delete = delete;
    this.edit = edit;
    this.moreOptions = moreOptions;
    this.pageNumber = pageNumber;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the overload with no parent and no attachment; the returned root has no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root, which bind expects. Attaching happens
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_pdf_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfImageBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so the exception below reports the first view not
    // found. Trace: with check_status, delete and edit present but more_options absent, id is left
    // at R.id.more_options, page_number and pdf_image are not searched, and the message ends in
    // id/more_options.
    missingId: {
      id = R.id.check_status;
      AppCompatImageView checkStatus = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.more_options;
      AppCompatImageView moreOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.page_number;
      AppCompatTextView pageNumber = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      AppCompatImageView pdfImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      return new ItemPdfImageBinding((ConstraintLayout) rootView, checkStatus, delete, edit,
          moreOptions, pageNumber, pdfImage);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which is appended
    // to the fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

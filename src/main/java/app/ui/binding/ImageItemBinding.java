/*
 * Wraps the image item layout: a ConstraintLayout root holding a check-status image, a card
 * container, a PageImageView and a vip image. Either inflate overload creates the tree and
 * delegates to bind. bind fetches the four children in a fixed order. If all are present it
 * returns a binding whose fields point at them; otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.common.views.PageImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView checkStatus;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final PageImageView image;

  @NonNull
  public final AppCompatImageView vip;

  public ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkStatus, @NonNull CardView iconContainer,
      @NonNull PageImageView image, @NonNull AppCompatImageView vip) {
    // The constructor stores the given views as they are, and the @NonNull annotations are not
    // checked at runtime, so only bind guarantees non-null fields.
    this.root = rootView;
    this.checkStatus = checkStatus;
    this.iconContainer = iconContainer;
    this.image = image;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      // With attachToParent false, the caller must add getRoot() to a container itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_status;
      AppCompatImageView checkStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = com.lxj.xpopup.R.id.image;
      // The cast requires the view under this id to be a PageImageView. A plain ImageView with the
      // same id would throw ClassCastException here rather than the missing-view error.
      PageImageView image = (PageImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type surfaces as a ClassCastException, not as a missing id.
      return new ImageItemBinding((ConstraintLayout) rootView, checkStatus, iconContainer, image,
          vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

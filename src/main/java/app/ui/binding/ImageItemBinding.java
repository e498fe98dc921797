package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.common.views.PageImageView;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of R.layout.item_image. bind sets all four child fields and throws instead of
 * building a binding with a null view.
 */
public final class ImageItemBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final AppCompatImageView checkStatus;

  @OooO0oo.o000O000_2
  public final CardView iconContainer;

  @OooO0oo.o000O000_2
  public final PageImageView image;

  @OooO0oo.o000O000_2
  public final AppCompatImageView vip;

  public ImageItemBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView,
      @OooO0oo.o000O000_2 AppCompatImageView checkStatus, @OooO0oo.o000O000_2 CardView iconContainer,
      @OooO0oo.o000O000_2 PageImageView image, @OooO0oo.o000O000_2 AppCompatImageView vip) {
    this.root = rootView;
    this.checkStatus = checkStatus;
    this.iconContainer = iconContainer;
    this.image = image;
    this.vip = vip;
  }

  @Override
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static ImageItemBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static ImageItemBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached here. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static ImageItemBinding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // Lookups stop at the first missing view, and id still holds that view's id for the message
    // below.
    missingId: {
      id = R.id.check_status;
      AppCompatImageView checkStatus = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CardView iconContainer = (CardView) OooO0o_2.OooO00o(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // This id is taken from the com.lxj.xpopup R class, not the app's own R, so the view in
      // item_image must carry that id.
      id = com.lxj.xpopup.R.id.image;
      PageImageView image = (PageImageView) OooO0o_2.OooO00o(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ImageItemBinding((ConstraintLayout) rootView, checkStatus, iconContainer, image,
          vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

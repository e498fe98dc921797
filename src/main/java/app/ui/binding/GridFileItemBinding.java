package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of R.layout.item_grid_file. Every field is required, and bind throws if any is
 * absent.
 */
public final class GridFileItemBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final FrameLayout root;

  @OooO0oo.o000O000_2
  public final AppCompatTextView fileCount;

  @OooO0oo.o000O000_2
  public final AppCompatTextView fileTypeName;

  @OooO0oo.o000O000_2
  public final AppCompatImageView icon;

  @OooO0oo.o000O000_2
  public final CardView itemCard;

  public GridFileItemBinding(@OooO0oo.o000O000_2 FrameLayout rootView,
      @OooO0oo.o000O000_2 AppCompatTextView fileCount,
      @OooO0oo.o000O000_2 AppCompatTextView fileTypeName, @OooO0oo.o000O000_2 AppCompatImageView icon,
      @OooO0oo.o000O000_2 CardView itemCard) {
    this.root = rootView;
    this.fileCount = fileCount;
    this.fileTypeName = fileTypeName;
    this.icon = icon;
    this.itemCard = itemCard;
  }

  @Override
  @OooO0oo.o000O000_2
  public FrameLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static GridFileItemBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static GridFileItemBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but attached only when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_grid_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static GridFileItemBinding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // id keeps the last id tried, so the exception below names the first missing view in this
    // order.
    missingId: {
      id = R.id.file_count;
      AppCompatTextView fileCount = (AppCompatTextView) OooO0o_2.OooO00o(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.file_type_name;
      AppCompatTextView fileTypeName = (AppCompatTextView) OooO0o_2.OooO00o(rootView, id);
      if (fileTypeName == null) {
        break missingId;
      }

      // The icon id comes from the com.lxj.xpopup R class rather than the app's R, so the layout
      // must use that id.
      id = com.lxj.xpopup.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_card;
      CardView itemCard = (CardView) OooO0o_2.OooO00o(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new GridFileItemBinding((FrameLayout) rootView, fileCount, fileTypeName, icon,
          itemCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

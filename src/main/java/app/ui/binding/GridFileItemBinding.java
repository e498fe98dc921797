/*
 * Binds a FrameLayout-rooted grid item layout to its two text views, an image view and a card
 * view. inflate builds the tree and passes it to bind. bind checks the four children in order and
 * throws a NullPointerException carrying the resource name of the first absent one, so a returned
 * binding always has every field set.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridFileItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView fileCount;

  @NonNull
  public final AppCompatTextView fileTypeName;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView itemCard;

  public GridFileItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView fileCount,
      @NonNull AppCompatTextView fileTypeName, @NonNull AppCompatImageView icon,
      @NonNull CardView itemCard) {
    this.root = rootView;
    this.fileCount = fileCount;
    this.fileTypeName = fileTypeName;
    this.icon = icon;
    this.itemCard = itemCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches the children of rootView and
    // their descendants, not rootView itself. If rootView is not a ViewGroup, every lookup returns
    // null and the file_count id is the one reported.
    missingId: {
      id = R.id.file_count;
      AppCompatTextView fileCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.file_type_name;
      AppCompatTextView fileTypeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileTypeName == null) {
        break missingId;
      }

      // This id is read from the com.lxj.xpopup R class, so the layout's image view must carry
      // that exact id value for the lookup to succeed.
      id = com.lxj.xpopup.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_card;
      CardView itemCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      return new GridFileItemBinding((FrameLayout) rootView, fileCount, fileTypeName, icon,
          itemCard);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, it ends
    // in id/item_card when the card is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

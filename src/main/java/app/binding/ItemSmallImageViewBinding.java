/*
 * Binds the item_small_imageview layout, whose root is itself an ImageView, so root and image hold
 * the same view object. inflate hands the inflated root to bind, which only casts it and finds no
 * children.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltatec.freddie.photoeditor.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSmallImageViewBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView image;

  public ItemSmallImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSmallImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallImageViewBinding bind(@NonNull View rootView) {
    // With no child lookup, a null view is caught here and reported by its parameter name instead
    // of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemSmallImageViewBinding((ImageView) rootView, image);
  }
}

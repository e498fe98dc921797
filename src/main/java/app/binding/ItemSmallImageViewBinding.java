package app.binding;

import Annotations.NeverNull;
import Annotations.Nullable2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltatec.freddie.photoeditor.R;

import bindingcore.RootBinding;

/**
 * The layout's root is the image itself, so root and image always refer to the same object.
 */
public final class ItemSmallImageViewBinding implements RootBinding {
  @NeverNull
  public final ImageView root;

  @NeverNull
  public final ImageView image;

  public ItemSmallImageViewBinding(@NeverNull ImageView rootView, @NeverNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NeverNull
  public ImageView getRoot() {
    return root;
  }

  @NeverNull
  public static ItemSmallImageViewBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemSmallImageViewBinding inflate(@NeverNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemSmallImageViewBinding bind(@NeverNull View rootView) {
    // Checked despite the annotation, so a null argument fails here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup. A root that is not an ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemSmallImageViewBinding((ImageView) rootView, image);
  }
}

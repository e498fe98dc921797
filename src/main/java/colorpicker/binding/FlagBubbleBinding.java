/*
 * Binds the flag bubble layout, whose root frame layout also serves as the bubble container, to an
 * image view child found by id. The inflate methods inflate without attaching, optionally add the
 * root to the parent, and pass it to bind. bind throws with the id's resource name if the image
 * view is absent.
 */
package colorpicker.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.skydoves.colorpickerview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlagBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bubble;

  @NonNull
  public final FrameLayout bubbleContainer;

  public FlagBubbleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bubble,
      @NonNull FrameLayout bubbleContainer) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleContainer = bubbleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // FrameLayout; attaching to a parent is done by hand.
    View root = inflater.inflate(R.layout.flag_bubble_colorpickerview_skydoves, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble;
      AppCompatImageView bubble = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // The container is not looked up by id; the root is reused, so rootView and bubbleContainer
      // are the same object.
      FrameLayout bubbleContainer = (FrameLayout) rootView;

      return new FlagBubbleBinding((FrameLayout) rootView, bubble, bubbleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

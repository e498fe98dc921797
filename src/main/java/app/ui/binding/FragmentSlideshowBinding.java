/*
 * Binds a ConstraintLayout-rooted layout holding one required TextView with id text_slideshow.
 * inflate creates the tree, optionally attaches it, and passes the root to bind. bind resolves
 * that child or throws a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSlideshowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textSlideshow;

  public FragmentSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSlideshow) {
    this.rootView = rootView;
    this.textSlideshow = textSlideshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    int id = R.id.text_slideshow;
    // The search covers only the root's descendants, so a view with the same id elsewhere in the
    // window is not picked up.
    TextView textSlideshow = ViewBindings.findChildViewById(rootView, id);
    if (textSlideshow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws.
    return new FragmentSlideshowBinding((ConstraintLayout) rootView, textSlideshow);
  }
}

/*
 * Wraps a ConstraintLayout-rooted layout whose only required child is the FrameLayout with id
 * markdown. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarkdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout markdown;

  public FragmentMarkdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout markdown) {
    this.rootView = rootView;
    this.markdown = markdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's root, which bind casts; parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkdownBinding bind(@NonNull View rootView) {
    int id = R.id.markdown;
    // With a single required child no labelled block is needed, and a failure is reported
    // directly.
    FrameLayout markdown = ViewBindings.findChildViewById(rootView, id);
    if (markdown == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentMarkdownBinding((ConstraintLayout) rootView, markdown);
  }
}

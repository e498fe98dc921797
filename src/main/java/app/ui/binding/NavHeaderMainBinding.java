/*
 * Wraps a header layout whose only bound view is its LinearLayout root. Both inflate overloads
 * feed bind, which does no child lookups.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NavHeaderMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent, while still returning the root itself. The addView below attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check throws a
    // NullPointerException named for rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderMainBinding((LinearLayout) rootView);
  }
}

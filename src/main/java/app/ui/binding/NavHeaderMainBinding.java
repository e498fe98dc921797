package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnelia.pdfviewer.R;

import viewbinding.ViewBinding;

/**
 * Binding for nav_header_main. Its only bound view is the LinearLayout root.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @Annotations.NonNull
  public final LinearLayout rootView;

  public NavHeaderMainBinding(@Annotations.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @Annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static NavHeaderMainBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static NavHeaderMainBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static NavHeaderMainBinding bind(@Annotations.NonNull View rootView) {
    // A null root is rejected here. A root that is not a LinearLayout fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderMainBinding((LinearLayout) rootView);
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnelia.pdfviewer.R;

import viewbinding.ViewBinding;

/**
 * Binding for pdf_main. Its only bound view is the FrameLayout root.
 */
public final class PdfMainBinding implements ViewBinding {
  @Annotations.NonNull
  public final FrameLayout rootView;

  public PdfMainBinding(@Annotations.NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @Annotations.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static PdfMainBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static PdfMainBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.pdf_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static PdfMainBinding bind(@Annotations.NonNull View rootView) {
    // A null root is rejected here. A root that is not a FrameLayout fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PdfMainBinding((FrameLayout) rootView);
  }
}

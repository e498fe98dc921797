/*
 * Wraps a layout whose root is a FrameLayout with no bound children. bind only null-checks and
 * casts that root, and both inflate overloads go through it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnelia.pdfviewer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PdfMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PdfMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the params come from parent but the returned view is the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with a ClassCastException.
    return new PdfMainBinding((FrameLayout) rootView);
  }
}

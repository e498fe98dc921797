/*
 * Binds the empty layout, whose LinearLayoutCompat root contains a text view with the ID
 * empty_content. The inflate overloads inflate that layout and pass the root to bind, which finds
 * the text view and builds the holder, or throws if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView emptyContent;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayoutCompat emptyView;

  public EmptyViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView emptyContent, @NonNull LinearLayoutCompat emptyView) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_content;
      AppCompatTextView emptyContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      // The root layout itself serves as the empty view.
      LinearLayoutCompat emptyView = (LinearLayoutCompat) rootView;

      // Only one child lookup is needed because the root supplies both rootView and emptyView.
      // Both casts fail with a ClassCastException if the root is not a LinearLayoutCompat.
      return new EmptyViewBinding((LinearLayoutCompat) rootView, emptyContent, emptyView);
    }
    // id still holds R.id.empty_content here, the only ID whose lookup can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a SearchView, so no child lookups happen. bind checks the
 * root for null, casts it, and stores it in both rootView and searchView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.garnelia.pdfviewer.R;

public final class LayoutSearchviewBinding implements ViewBinding {
  @NonNull
  public final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  public LayoutSearchviewBinding(@NonNull SearchView rootView,
      @NonNull SearchView searchViewLayout) {
    this.rootView = rootView;
    this.searchView = searchViewLayout;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchviewBinding bind(@NonNull View rootView) {
    // The explicit null check gives the exception a message naming the argument, since there is no
    // child lookup that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. The cast throws ClassCastException if the layout root is another
    // view type.
    SearchView searchView = (SearchView) rootView;

    return new LayoutSearchviewBinding((SearchView) rootView, searchView);
  }
}

/*
 * Wraps the dialog_listview layout, whose ConstraintLayout root holds one RecyclerView with the ID
 * listview. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * that child and builds the holder, or throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class DialogListviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listview;

  public DialogListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching. It is added by hand only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new DialogListviewBinding((ConstraintLayout) rootView, listview);
    }
    // Reached only when the single lookup returned null; id still holds R.id.listview, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a list-item layout that holds an icon, a container and two text views, so callers reach
 * those views through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind checks each required child in a fixed order, then either builds the holder or
 * throws an exception that names the first id it could not find.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPdfToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat info;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  public ItemPdfToolsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat info,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.info = info;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPdfToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the inflated
    // root, while inflate still returns that root rather than the parent. Attaching is then done
    // by hand below.
    View root = inflater.inflate(com.garnelia.pdfviewer.R.layout.item_pdf_tools, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfToolsBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that
      // failed. For example, if icon is found and info is absent, the error names the info id.
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayoutCompat info = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.sub_title;
      AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view message.
      return new ItemPdfToolsBinding((ConstraintLayout) rootView, icon, info, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

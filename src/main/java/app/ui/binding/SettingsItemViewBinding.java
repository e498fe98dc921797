/*
 * Wraps a settings row: an icon, a title, a summary, a SwitchCompat and a FrameLayout slot under a
 * ConstraintLayout root. bind resolves the five children in order, mixing ids from the imported R
 * class and a fully named one. It throws naming the first missing child; the inflate overloads
 * create the root and pass it to bind.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat radioButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout widget;

  public SettingsItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView icon, @NonNull SwitchCompat radioButton,
      @NonNull TextView summary, @NonNull TextView title,
      @NonNull FrameLayout widget) {
    this.root = root;
    this.icon = icon;
    this.radioButton = radioButton;
    this.summary = summary;
    this.title = title;
    this.widget = widget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching, so the layout root is the view bound. A
    // true attachToParent requires parent to be non-null, since addView is called on it.
    View root = inflater.inflate(com.garnelia.pdfviewer.R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the failing one. If icon and
      // radio_button are found but summary is missing, the error names summary.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // These ids come from the fully named R class while icon and title use the imported one.
      // Each is an int passed to the same child lookup.
      id = com.garnelia.pdfviewer.R.id.radio_button;
      SwitchCompat radioButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.widget;
      FrameLayout widget = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException instead of the missing-view message.
      return new SettingsItemViewBinding((ConstraintLayout) rootView, icon, radioButton, summary,
          title, widget);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_dialog layout to a LinearLayout root holding a TextView, a Material
 * TextInputLayout and a TextInputEditText. inflate builds the view tree without attaching it
 * during inflation, optionally adds it to the given parent, and hands the root to bind. bind finds
 * the three views by id in order. An instance is created only once all three are found; otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView enterPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  public PasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView enterPassword,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.password = password;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read here is R.layout.custom_dialog, not a resource named after this class, so
    // edits to this dialog belong in that layout.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.enter_password;
      TextView enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      // password and passwordlayout are two separate lookups, both made from the root; the edit
      // text is not reached through the layout view.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordlayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in custom_dialog throws
      // ClassCastException here.
      return new PasswordDialogBinding((LinearLayout) rootView, enterPassword, password,
          passwordLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash screen layout to typed fields for its five named child views plus the root. It
 * follows the inflate-then-bind path: inflate builds the tree, bind checks each required child by
 * id and throws naming the first one absent, and the constructor just stores references.
 * rootContainer and rootView are the same ConstraintLayout, taken from the root rather than found
 * by lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CardView icon;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView slogan;

  @NonNull
  public final AppCompatTextView txtAppName;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull CardView icon,
      @NonNull MaterialProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView slogan, @NonNull AppCompatTextView txtAppName) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.icon = icon;
    this.progressBar = progressBar;
    this.rootContainer = root;
    this.slogan = slogan;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. In that case the root's layout attributes from
    // XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching is done separately so
    // that bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On any failed lookup, control jumps past the return to the throw, with id left at the
    // missing view.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Lookup matches by integer id, so the layout's view must carry this same id.
      id = R.id.icon;
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done here; the root is reused. The cast fails with ClassCastException if the
      // layout root is another type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.slogan;
      AppCompatTextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      AppCompatTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomContainer, icon,
          progressBar, rootContainer, slogan, txtAppName);
    }
    // Only reached by a break, so id is always one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

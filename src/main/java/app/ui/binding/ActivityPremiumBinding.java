/*
 * Holds typed references to the root and six required children of the premium screen layout, so
 * callers reach them without repeated id lookups. inflate builds the view tree and passes its root
 * to bind, and bind can also be called on a tree that already exists. bind resolves each child by
 * resource id in a fixed order. It either returns a fully populated binding or throws naming the
 * first absent id. Every field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_premium.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind gets it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CardView icon;

  @NonNull
  public final AppCompatTextView limitPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull MaterialButton confirm,
      @NonNull CardView icon, @NonNull AppCompatTextView limitPrice,
      @NonNull AppCompatTextView price, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.confirmButton = confirm;
    this.icon = icon;
    this.limitPrice = limitPrice;
    this.price = price;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result this layout's own root rather than parent,
    // which is what bind casts. parent still supplies the root's layout params, and attaching is
    // then done by hand.
    View root = inflater.inflate(com.garnelia.pdfviewer.R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup succeeds only if that constant equals the id the inflated layout assigned.
      id = R.id.action_bar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon;
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.limit_price;
      AppCompatTextView limitPrice = ViewBindings.findChildViewById(rootView, id);
      if (limitPrice == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.garnelia.pdfviewer.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout root is another type.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, actionBar, confirmButton, icon,
          limitPrice, price, toolbar);
    }
    // id still holds the constant of the failed lookup: if only price is missing, the first four
    // lookups pass and the message ends in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

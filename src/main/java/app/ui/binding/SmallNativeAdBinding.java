/*
 * Binds a native ad layout written as a merge, so its views sit directly inside a caller-supplied
 * parent, and that parent serves as the binding's root. inflate adds the layout's children to the
 * parent, then calls bind on the parent. bind finds the NativeAdView, a ShimmerFrameLayout, a
 * button, an icon and three text views in a fixed order. A missing child stops the search and
 * raises a NullPointerException naming its id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmallNativeAdBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed, not a type fixed by
   * the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTips;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public SmallNativeAdBinding(@NonNull View rootView,
      @NonNull AppCompatButton adButton, @NonNull TextView adDescription,
      @NonNull ImageView adIcon, @NonNull TextView adTips,
      @NonNull TextView adTitle, @NonNull NativeAdView nativeAdView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.root = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  // The layout is merged into the parent, so the parent itself is the root.
  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected here
    // before the inflater is reached.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the children to it; there is no
    // detached option. Calling this twice on one parent adds a second set of children, and bind
    // then returns the first set, because children are searched in order.
    inflater.inflate(R.layout.ad_small_native, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // shimmer_layout is searched last, so its absence is reported only when all six ad views are
      // present.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new SmallNativeAdBinding(rootView, adButton, adDescription, adIcon, adTips, adTitle,
          nativeAdView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

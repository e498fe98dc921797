/*
 * Gives typed access to the small native-ad layout, whose children include a NativeAdView, a
 * shimmer layout, a container and title, description, icon, tips and button views. Both inflate
 * overloads build the tree from R.layout.ad_item_small_native and pass it to bind. bind looks up
 * the eight children in a fixed order and builds the binding only when all are present. A failed
 * lookup makes bind throw with the resource name of the first missing view, so a partly filled
 * binding is never returned.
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

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class AdItemSmallNativeBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts the given root to FrameLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final FrameLayout adContainer;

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

  public AdItemSmallNativeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton adButton,
      @NonNull FrameLayout adContainer, @NonNull TextView adDescription,
      @NonNull ImageView adIcon, @NonNull TextView adTips,
      @NonNull TextView adTitle, @NonNull NativeAdView nativeAdView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done by hand below, and when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ad_item_small_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemSmallNativeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the ID that failed.
    // Example: if ad_button, ad_container and ad_description resolve but ad_icon does not, the
    // break leaves id at R.id.ad_icon, the message ends in id/ad_icon, and the later four views
    // are never searched.
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new AdItemSmallNativeBinding((FrameLayout) rootView, adButton, adContainer,
          adDescription, adIcon, adTips, adTitle, nativeAdView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

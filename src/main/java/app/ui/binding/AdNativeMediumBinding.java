/*
 * Binds the medium native-ad layout, whose root is itself a ShimmerFrameLayout and whose children
 * include a NativeAdView, a ConstraintLayout container, title, description, icon, tips and button
 * views, a MediaView and a FrameLayout under ad_media_view. inflate builds the tree from
 * R.layout.ad_native_medium and passes it to bind. bind resolves nine children by ID, takes the
 * shimmer layout from the root, and returns a binding only when every lookup succeeds. Otherwise
 * it throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class AdNativeMediumBinding implements ViewBinding {
  /**
   * rootView and shimmerLayout are filled from the same object in bind, so both fields refer to
   * one view; changing the root's type in the layout breaks both casts.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  /**
   * adMediaView and mediaView are separate views with separate IDs: ad_media_view is looked up as
   * a FrameLayout and media_view as a MediaView, and both must exist.
   */
  @NonNull
  public final FrameLayout adMediaView;

  @NonNull
  public final TextView adTips;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public AdNativeMediumBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatButton adButton,
      @NonNull ConstraintLayout adContainer,
      @NonNull TextView adDescription, @NonNull ImageView adIcon,
      @NonNull FrameLayout adMediaView, @NonNull TextView adTips,
      @NonNull TextView adTitle, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adMediaView = adMediaView;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. The parent is added to by
    // hand afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeMediumBinding bind(@NonNull View rootView) {
    int id;
    // Nine child lookups run in order, and the first that returns null leaves id on that view's ID
    // and jumps past the return. For instance, a layout lacking media_view resolves the first
    // seven lookups, stops with id equal to R.id.media_view, and never looks for native_ad_view.
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ConstraintLayout adContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ad_media_view;
      FrameLayout adMediaView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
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

      id = R.id.media_view;
      MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root view itself is the shimmer layout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      // Both this cast and the one above throw ClassCastException if the root is not a
      // ShimmerFrameLayout, and the root's type is checked only after all nine children were
      // found.
      return new AdNativeMediumBinding((ShimmerFrameLayout) rootView, adButton, adContainer,
          adDescription, adIcon, adMediaView, adTips, adTitle, mediaView, nativeAdView,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

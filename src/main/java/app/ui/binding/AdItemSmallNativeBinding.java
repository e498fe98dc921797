package app.ui.binding;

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

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.ad_item_small_native. The root is a plain FrameLayout; the shimmer layout
 * and the native ad view are separate children, and all eight are required.
 */
public final class AdItemSmallNativeBinding implements ViewBinding {
  @Annotations.NonNull
  public final FrameLayout rootView;

  @Annotations.NonNull
  public final AppCompatButton adButton;

  /**
   * A FrameLayout here but a ConstraintLayout in AdNativeMediumBinding, so the same ID maps to a
   * different type in each layout.
   */
  @Annotations.NonNull
  public final FrameLayout adContainer;

  @Annotations.NonNull
  public final TextView adDescription;

  @Annotations.NonNull
  public final ImageView adIcon;

  @Annotations.NonNull
  public final TextView adTips;

  @Annotations.NonNull
  public final TextView adTitle;

  @Annotations.NonNull
  public final NativeAdView nativeAdView;

  /**
   * Found by ID as a child, not the root. In AdNativeMediumBinding the two are the same object.
   */
  @Annotations.NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public AdItemSmallNativeBinding(@Annotations.NonNull FrameLayout rootView,
      @Annotations.NonNull AppCompatButton adButton,
      @Annotations.NonNull FrameLayout adContainer, @Annotations.NonNull TextView adDescription,
      @Annotations.NonNull ImageView adIcon, @Annotations.NonNull TextView adTips,
      @Annotations.NonNull TextView adTitle, @Annotations.NonNull NativeAdView nativeAdView,
      @Annotations.NonNull ShimmerFrameLayout shimmerLayout) {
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
  @Annotations.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static AdItemSmallNativeBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static AdItemSmallNativeBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does that, and throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.ad_item_small_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static AdItemSmallNativeBinding bind(@Annotations.NonNull View rootView) {
    // Tracks the current lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = (TextView) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = (TextView) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both shimmer_layout and an earlier ID reports the
      // earlier one.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new AdItemSmallNativeBinding((FrameLayout) rootView, adButton, adContainer,
          adDescription, adIcon, adTips, adTitle, nativeAdView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

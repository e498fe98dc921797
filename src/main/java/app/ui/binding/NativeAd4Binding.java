package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of R.layout.ad_native4. Besides the ad text, icon and button, it also requires a
 * Guideline and a MediaView.
 */
public final class NativeAd4Binding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final FrameLayout root;

  @OooO0oo.o000O000_2
  public final AppCompatButton adButton;

  @OooO0oo.o000O000_2
  public final TextView adDescription;

  @OooO0oo.o000O000_2
  public final ImageView adIcon;

  @OooO0oo.o000O000_2
  public final TextView adTips;

  @OooO0oo.o000O000_2
  public final TextView adTitle;

  @OooO0oo.o000O000_2
  public final Guideline guideVerticalLine;

  @OooO0oo.o000O000_2
  public final MediaView mediaView;

  @OooO0oo.o000O000_2
  public final NativeAdView nativeAdView;

  public NativeAd4Binding(@OooO0oo.o000O000_2 FrameLayout rootView,
      @OooO0oo.o000O000_2 AppCompatButton adButton, @OooO0oo.o000O000_2 TextView adDescription,
      @OooO0oo.o000O000_2 ImageView adIcon, @OooO0oo.o000O000_2 TextView adTips,
      @OooO0oo.o000O000_2 TextView adTitle, @OooO0oo.o000O000_2 Guideline guideVerticalLine,
      @OooO0oo.o000O000_2 MediaView mediaView, @OooO0oo.o000O000_2 NativeAdView nativeAdView) {
    this.root = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.guideVerticalLine = guideVerticalLine;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @OooO0oo.o000O000_2
  public FrameLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static NativeAd4Binding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static NativeAd4Binding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_native4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static NativeAd4Binding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. id then holds that view's id.
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) OooO0o_2.OooO00o(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = (TextView) OooO0o_2.OooO00o(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) OooO0o_2.OooO00o(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = (TextView) OooO0o_2.OooO00o(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) OooO0o_2.OooO00o(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // A Guideline draws nothing, yet bind still throws if the layout lacks it.
      id = R.id.guide_vertical_line;
      Guideline guideVerticalLine = (Guideline) OooO0o_2.OooO00o(rootView, id);
      if (guideVerticalLine == null) {
        break missingId;
      }

      // The media view is required as well, so a layout without it cannot be bound.
      id = R.id.media_view;
      MediaView mediaView = (MediaView) OooO0o_2.OooO00o(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) OooO0o_2.OooO00o(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new NativeAd4Binding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, guideVerticalLine, mediaView, nativeAdView);
    }
    // Reports the resource name of the first missing view, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of R.layout.ad_native2. Every field is filled by bind, and bind throws rather
 * than leave one null.
 */
public final class NativeAd2Binding implements OooO0OO_2 {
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
  public final NativeAdView nativeAdView;

  public NativeAd2Binding(@OooO0oo.o000O000_2 FrameLayout rootView,
      @OooO0oo.o000O000_2 AppCompatButton adButton, @OooO0oo.o000O000_2 TextView adDescription,
      @OooO0oo.o000O000_2 ImageView adIcon, @OooO0oo.o000O000_2 TextView adTips,
      @OooO0oo.o000O000_2 TextView adTitle, @OooO0oo.o000O000_2 NativeAdView nativeAdView) {
    this.root = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @OooO0oo.o000O000_2
  public FrameLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static NativeAd2Binding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static NativeAd2Binding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit parent but leaves attaching
    // to the next step. parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.ad_native2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static NativeAd2Binding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // id always holds the id last looked up, so after a break it names the first view not found.
    // The order of the lookups decides which missing view is reported.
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

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) OooO0o_2.OooO00o(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new NativeAd2Binding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, nativeAdView);
    }
    // Turns the numeric id into its resource name so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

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

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Unlike the other bindings here, root is typed as View and is the parent passed to inflate, not a
 * view inflated from the layout.
 */
public final class SmallNativeAdBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final View root;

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

  @OooO0oo.o000O000_2
  public final ShimmerFrameLayout shimmerLayout;

  public SmallNativeAdBinding(@OooO0oo.o000O000_2 View rootView,
      @OooO0oo.o000O000_2 AppCompatButton adButton, @OooO0oo.o000O000_2 TextView adDescription,
      @OooO0oo.o000O000_2 ImageView adIcon, @OooO0oo.o000O000_2 TextView adTips,
      @OooO0oo.o000O000_2 TextView adTitle, @OooO0oo.o000O000_2 NativeAdView nativeAdView,
      @OooO0oo.o000O000_2 ShimmerFrameLayout shimmerLayout) {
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
  @OooO0oo.o000O000_2
  public View getRoot() {
    return root;
  }

  // The layout is merged into the parent, so the parent itself is the root.
  @OooO0oo.o000O000_2
  public static SmallNativeAdBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000O000_2 ViewGroup parent) {
    // Fails at once with a NullPointerException carrying the message "parent". The layout's views
    // have nowhere to go without one.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no flag, inflate attaches the inflated views to parent straight
    // away.
    inflater.inflate(R.layout.ad_small_native, parent);
    // Binding starts from parent, which therefore becomes what getRoot returns.
    return bind(parent);
  }

  @OooO0oo.o000O000_2
  public static SmallNativeAdBinding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // Seven views are required, with shimmer_layout checked last. The first one missing is the one
    // named in the exception.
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

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) OooO0o_2.OooO00o(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // There is no cast here, so any View accepted by bind can serve as root.
      return new SmallNativeAdBinding(rootView, adButton, adDescription, adIcon, adTips, adTitle,
          nativeAdView, shimmerLayout);
    }
    // Only the id of the first missing view is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

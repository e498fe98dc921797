/*
 * Gives typed access to a native ad layout: a FrameLayout root containing a NativeAdView from the
 * ads library, plus a button, an icon and three text views. inflate creates the tree and passes it
 * to bind. bind searches the six children in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name. A returned binding therefore has
 * all six child fields pointing into the same root tree.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAd2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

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

  public NativeAd2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton adButton, @NonNull TextView adDescription,
      @NonNull ImageView adIcon, @NonNull TextView adTips,
      @NonNull TextView adTitle, @NonNull NativeAdView nativeAdView) {
    this.root = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NativeAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_width and layout_height attributes are not
    // turned into layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_native2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAd2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the throw below reports exactly the view that broke
    // the chain. For example, if ad_button and ad_description exist but ad_icon does not, the
    // message names ad_icon and the remaining three views are never checked.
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

      // native_ad_view is checked last, so a layout missing both a text view and this view reports
      // the text view.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new NativeAd2Binding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

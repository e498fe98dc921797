/*
 * Wraps the ad_native3 layout, a native-ad view with title, description, icon, tips, a button and
 * a constraint Guideline, into one object of typed fields. inflate creates the tree, and bind
 * resolves every required child by ID in declaration order. It then either returns a complete
 * binding or throws naming the first view it could not find.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class AdNative3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  /**
   * The guideline is required like the visible views; a layout without guide_line fails bind even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final NativeAdView nativeAdView;

  public AdNative3Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton adButton,
      @NonNull TextView adDescription, @NonNull ImageView adIcon,
      @NonNull TextView adTips, @NonNull TextView adTitle,
      @NonNull Guideline guideLine, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.guideLine = guideLine;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNative3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNative3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; leaving attachToRoot false makes the call return
    // the inflated root instead of the parent, so bind receives the right view. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ad_native3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNative3Binding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView but not rootView itself, so each ID
    // must belong to a child. With guide_line absent, the five earlier views are found, id ends as
    // R.id.guide_line, native_ad_view is never searched, and the message names guide_line.
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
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

      id = R.id.guide_line;
      Guideline guideLine = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every @NonNull field is filled.
      return new AdNative3Binding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, guideLine, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

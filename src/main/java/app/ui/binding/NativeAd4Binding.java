/*
 * Binds the larger native ad layout: a FrameLayout root holding a NativeAdView, a MediaView, a
 * Guideline, a button, an icon image and three text views. Both inflate overloads create the tree
 * and call bind. bind looks up the eight children one after another and throws a
 * NullPointerException naming the first id it fails to find, so a returned binding has all eight
 * fields pointing into one tree.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAd4Binding implements ViewBinding {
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

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing; it is exposed here
   * like any other child.
   */
  @NonNull
  public final Guideline guideVerticalLine;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  public NativeAd4Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton adButton, @NonNull TextView adDescription,
      @NonNull ImageView adIcon, @NonNull TextView adTips,
      @NonNull TextView adTitle, @NonNull Guideline guideVerticalLine,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView) {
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
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NativeAd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.ad_native4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with a NullPointerException, so this
      // form needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAd4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs once. Any break skips the constructor call and falls through to the
    // error with id holding its last assigned value. For example, if every view up to
    // guide_vertical_line is found but media_view is absent, id is R.id.media_view and
    // native_ad_view is never searched.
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

      id = R.id.guide_vertical_line;
      Guideline guideVerticalLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideVerticalLine == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The found view must be the ads library's MediaView; a view of another type under this id
      // makes the cast throw ClassCastException.
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      return new NativeAd4Binding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, guideVerticalLine, mediaView, nativeAdView);
    }
    // getResourceName converts the int id into a readable name so the message shows which layout
    // entry is absent. It needs the id to exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

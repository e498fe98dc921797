/*
 * Binds the activity_media layout, whose root is a RelativeLayout. inflate builds the tree, and
 * bind finds the dot indicator, the export image and the ViewPager2 by ID before passing them to
 * the constructor. The lookups run in that order, and the first one that fails ends bind with an
 * exception naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garnelia.pdfviewer.R;

import me.relex.circleindicator.CircleIndicator3;

public final class MediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator3 dotsIndicator;

  @NonNull
  public final AppCompatImageView export;

  @NonNull
  public final ViewPager2 viewPager;

  public MediaBinding(@NonNull RelativeLayout rootView, @NonNull CircleIndicator3 dotsIndicator,
      @NonNull AppCompatImageView export, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.export = export;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it at the missing view. For
    // example, if export is absent, the message names export and viewPager is never searched.
    missingId: {
      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.export;
      AppCompatImageView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, which is the type getRoot returns.
      return new MediaBinding((RelativeLayout) rootView, dotsIndicator, export, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the color picker dialog layout: a scroll view root with
 * an alpha slider, a brightness slider, the picker view, a frame around each, and a bottom space.
 * The two inflate methods create the layout and hand its root to bind, or callers can call bind
 * directly on an existing view tree. bind looks up every child by id and builds the binding only
 * when all seven are found. Otherwise it throws, naming the first id that was not found.
 */
package colorpicker.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.R;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and assigned only in the constructor, so a binding keeps the views found at
 * bind time.
 */
public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final FrameLayout alphaSlideBarFrame;

  @NonNull
  public final BrightnessSlideBar brightnessSlideBar;

  @NonNull
  public final FrameLayout brightnessSlideBarFrame;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final FrameLayout colorPickerViewFrame;

  @NonNull
  public final Space spaceBottom;

  public ColorPickerDialogBinding(@NonNull ScrollView rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull FrameLayout alphaSlideBarFrame,
      @NonNull BrightnessSlideBar brightnessSlideBar,
      @NonNull FrameLayout brightnessSlideBarFrame, @NonNull ColorPickerView colorPickerView,
      @NonNull FrameLayout colorPickerViewFrame, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.alphaSlideBarFrame = alphaSlideBarFrame;
    this.brightnessSlideBar = brightnessSlideBar;
    this.brightnessSlideBarFrame = brightnessSlideBarFrame;
    this.colorPickerView = colorPickerView;
    this.colorPickerViewFrame = colorPickerViewFrame;
    this.spaceBottom = spaceBottom;
  }

  /**
   * Narrows the interface's View return type to ScrollView, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand below. This makes
    // inflate return the layout's own root rather than the parent, which bind needs in order to
    // cast it.
    View root = inflater.inflate(R.layout.dialog_colorpicker_colorpickerview_skydoves, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is used
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the
    // view that was not found. Success returns from inside the block.
    missingId: {
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.alphaSlideBarFrame;
      FrameLayout alphaSlideBarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBarFrame == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBar;
      BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBarFrame;
      FrameLayout brightnessSlideBarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBarFrame == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorPickerViewFrame;
      FrameLayout colorPickerViewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerViewFrame == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView; any other root type fails with
      // ClassCastException, not the missing-view error.
      return new ColorPickerDialogBinding((ScrollView) rootView, alphaSlideBar,
          alphaSlideBarFrame, brightnessSlideBar, brightnessSlideBarFrame, colorPickerView,
          colorPickerViewFrame, spaceBottom);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the dialog_watermark layout: its LinearLayoutCompat root and
 * thirteen child views. The children include a skydoves ColorPickerView with its alpha and
 * brightness slide bars, Material text input views, two spinners, two check boxes, labels and a
 * plain edit field. Callers get an instance from an inflate overload, which inflates the layout
 * and hands the root to bind, or call bind on an already inflated root. bind resolves each child
 * by ID in a fixed order and either returns a holder with every field set or throws naming the
 * first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnelia.pdfviewer.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class DialogWatermarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final AppCompatCheckBox cbAllPage;

  @NonNull
  public final AppCompatCheckBox cbInsertImage;

  @NonNull
  public final TextView chooseWatermarkFontFamily;

  @NonNull
  public final TextView chooseWatermarkStyle;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView enterWatermarkFontSize;

  @NonNull
  public final TextInputEditText watermarkEdittext;

  @NonNull
  public final Spinner watermarkFontFamily;

  @NonNull
  public final EditText watermarkFontSize;

  @NonNull
  public final TextInputLayout watermarkLayout;

  @NonNull
  public final Spinner watermarkStyle;

  /**
   * Stores the given views as they are, with no lookup or check. Direct callers must therefore
   * pass the root and the thirteen children of one and the same layout.
   */
  public DialogWatermarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull BrightnessSlideBar brightnessSlide,
      @NonNull AppCompatCheckBox cbAllPage, @NonNull AppCompatCheckBox cbInsertImage,
      @NonNull TextView chooseWatermarkFontFamily, @NonNull TextView chooseWatermarkStyle,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView enterWatermarkFontSize,
      @NonNull TextInputEditText watermarkEdittext, @NonNull Spinner watermarkFontFamily,
      @NonNull EditText watermarkFontSize, @NonNull TextInputLayout watermarkLayout,
      @NonNull Spinner watermarkStyle) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.brightnessSlide = brightnessSlide;
    this.cbAllPage = cbAllPage;
    this.cbInsertImage = cbInsertImage;
    this.chooseWatermarkFontFamily = chooseWatermarkFontFamily;
    this.chooseWatermarkStyle = chooseWatermarkStyle;
    this.colorPickerView = colorPickerView;
    this.enterWatermarkFontSize = enterWatermarkFontSize;
    this.watermarkEdittext = watermarkEdittext;
    this.watermarkFontFamily = watermarkFontFamily;
    this.watermarkFontSize = watermarkFontSize;
    this.watermarkLayout = watermarkLayout;
    this.watermarkStyle = watermarkStyle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment happens below when attachToParent is
    // true, and parent must then not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup returns null and control breaks out of
    // the labeled block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.alphaSlideBar;
      // Lookups run in the order the fields are declared; the first null stops the chain, so later
      // views are not searched.
      AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = (BrightnessSlideBar) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.cb_all_page;
      AppCompatCheckBox cbAllPage = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAllPage == null) {
        break missingId;
      }

      id = R.id.cb_insert_image;
      AppCompatCheckBox cbInsertImage = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbInsertImage == null) {
        break missingId;
      }

      id = R.id.choose_watermark_font_family;
      TextView chooseWatermarkFontFamily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseWatermarkFontFamily == null) {
        break missingId;
      }

      id = R.id.choose_watermark_style;
      TextView chooseWatermarkStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseWatermarkStyle == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.enter_watermark_font_size;
      TextView enterWatermarkFontSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterWatermarkFontSize == null) {
        break missingId;
      }

      id = R.id.watermark_edittext;
      // The found view must really be of the cast type; a matching ID on a view of another class
      // ends in a ClassCastException rather than the missing-view error.
      TextInputEditText watermarkEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (watermarkEdittext == null) {
        break missingId;
      }

      id = R.id.watermarkFontFamily;
      Spinner watermarkFontFamily = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (watermarkFontFamily == null) {
        break missingId;
      }

      id = R.id.watermarkFontSize;
      EditText watermarkFontSize = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (watermarkFontSize == null) {
        break missingId;
      }

      id = R.id.watermark_layout;
      TextInputLayout watermarkLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (watermarkLayout == null) {
        break missingId;
      }

      id = R.id.watermarkStyle;
      Spinner watermarkStyle = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (watermarkStyle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all children are found, so a root of
      // another type fails here with a ClassCastException.
      return new DialogWatermarkBinding((LinearLayoutCompat) rootView, alphaSlideBar,
          brightnessSlide, cbAllPage, cbInsertImage, chooseWatermarkFontFamily,
          chooseWatermarkStyle, colorPickerView, enterWatermarkFontSize, watermarkEdittext,
          watermarkFontFamily, watermarkFontSize, watermarkLayout, watermarkStyle);
    }
    // If the layout lacked watermarkFontSize, the ten earlier lookups succeed and id holds
    // R.id.watermarkFontSize. getResourceName then turns it into the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

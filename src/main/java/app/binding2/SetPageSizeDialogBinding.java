/*
 * Binds the set_page_size_dialog layout: a LinearLayout root holding one RadioGroup, nine
 * RadioButtons, a CheckBox and two Spinners, thirteen views in all, each kept in a final field.
 * The inflate methods inflate the layout detached, optionally add it to a parent, and pass the
 * root to bind. bind looks up the thirteen ids one by one in the order listed, and the constructor
 * runs only after every one is found. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetPageSizeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * pageSizeA0A10 and spinnerPageSizeA0A10 are separate views under separate ids; binding one does
   * not bind the other, and each must exist for bind to succeed. The same holds for the B0B10
   * pair.
   */
  @NonNull
  public final RadioButton pageSizeA0A10;

  @NonNull
  public final RadioButton pageSizeB0B10;

  @NonNull
  public final RadioButton pageSizeDefault;

  @NonNull
  public final RadioButton pageSizeExecutive;

  @NonNull
  public final RadioButton pageSizeImg;

  @NonNull
  public final RadioButton pageSizeLedger;

  @NonNull
  public final RadioButton pageSizeLegal;

  @NonNull
  public final RadioButton pageSizeLetter;

  @NonNull
  public final RadioButton pageSizeTabloid;

  /**
   * The group is held as its own field; the nine buttons are each looked up from the root rather
   * than through it.
   */
  @NonNull
  public final RadioGroup radioGroupPageSize;

  /**
   * This checkbox field is named setAsDefault with id set_as_default, unlike the setDefault field
   * and cbSetDefault id used by the compress and scale-type dialog bindings.
   */
  @NonNull
  public final CheckBox setAsDefault;

  @NonNull
  public final Spinner spinnerPageSizeA0A10;

  @NonNull
  public final Spinner spinnerPageSizeB0B10;

  /**
   * The constructor takes thirteen views by position, many of the same type, so swapping two
   * RadioButton or Spinner arguments still compiles but binds the wrong views. bind passes them in
   * field order.
   */
  public SetPageSizeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton pageSizeA0A10, @NonNull RadioButton pageSizeB0B10,
      @NonNull RadioButton pageSizeDefault, @NonNull RadioButton pageSizeExecutive,
      @NonNull RadioButton pageSizeImg, @NonNull RadioButton pageSizeLedger,
      @NonNull RadioButton pageSizeLegal, @NonNull RadioButton pageSizeLetter,
      @NonNull RadioButton pageSizeTabloid, @NonNull RadioGroup radioGroupPageSize,
      @NonNull CheckBox setAsDefault, @NonNull Spinner spinnerPageSizeA0A10,
      @NonNull Spinner spinnerPageSizeB0B10) {
    this.rootView = rootView;
    this.pageSizeA0A10 = pageSizeA0A10;
    this.pageSizeB0B10 = pageSizeB0B10;
    this.pageSizeDefault = pageSizeDefault;
    this.pageSizeExecutive = pageSizeExecutive;
    this.pageSizeImg = pageSizeImg;
    this.pageSizeLedger = pageSizeLedger;
    this.pageSizeLegal = pageSizeLegal;
    this.pageSizeLetter = pageSizeLetter;
    this.pageSizeTabloid = pageSizeTabloid;
    this.radioGroupPageSize = radioGroupPageSize;
    this.setAsDefault = setAsDefault;
    this.spinnerPageSizeA0A10 = spinnerPageSizeA0A10;
    this.spinnerPageSizeB0B10 = spinnerPageSizeB0B10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPageSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPageSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.set_page_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPageSizeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // With thirteen lookups, a layout lacking several ids fails only on the first one in this
      // sequence. For example, if page_size_img and set_as_default are both absent, the message
      // names page_size_img and set_as_default is never checked.
      id = R.id.page_size_a0_a10;
      RadioButton pageSizeA0A10 = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeA0A10 == null) {
        break missingId;
      }

      id = R.id.page_size_b0_b10;
      RadioButton pageSizeB0B10 = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeB0B10 == null) {
        break missingId;
      }

      id = R.id.page_size_default;
      RadioButton pageSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeDefault == null) {
        break missingId;
      }

      id = R.id.page_size_executive;
      RadioButton pageSizeExecutive = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeExecutive == null) {
        break missingId;
      }

      id = R.id.page_size_img;
      RadioButton pageSizeImg = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeImg == null) {
        break missingId;
      }

      id = R.id.page_size_ledger;
      RadioButton pageSizeLedger = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLedger == null) {
        break missingId;
      }

      id = R.id.page_size_legal;
      RadioButton pageSizeLegal = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLegal == null) {
        break missingId;
      }

      id = R.id.page_size_letter;
      RadioButton pageSizeLetter = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLetter == null) {
        break missingId;
      }

      id = R.id.page_size_tabloid;
      RadioButton pageSizeTabloid = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeTabloid == null) {
        break missingId;
      }

      // The group is looked up after all nine buttons, so a missing button is reported before a
      // missing group.
      id = R.id.radio_group_page_size;
      RadioGroup radioGroupPageSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPageSize == null) {
        break missingId;
      }

      id = R.id.set_as_default;
      CheckBox setAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefault == null) {
        break missingId;
      }

      id = R.id.spinner_page_size_a0_a10;
      Spinner spinnerPageSizeA0A10 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPageSizeA0A10 == null) {
        break missingId;
      }

      id = R.id.spinner_page_size_b0_b10;
      Spinner spinnerPageSizeB0B10 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPageSizeB0B10 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new SetPageSizeDialogBinding((LinearLayout) rootView, pageSizeA0A10, pageSizeB0B10,
          pageSizeDefault, pageSizeExecutive, pageSizeImg, pageSizeLedger, pageSizeLegal,
          pageSizeLetter, pageSizeTabloid, radioGroupPageSize, setAsDefault, spinnerPageSizeA0A10,
          spinnerPageSizeB0B10);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName reports
    // that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the signature screen's layout to typed fields. inflate turns the layout resource into a
 * view tree, bind looks up each required child by id and casts the root, and the constructor
 * stores the results in final fields. Callers use either inflate overload, or bind on a tree that
 * is already inflated, then read views through the fields and hand getRoot to the screen. bind
 * must find all eight child views or it throws, so a constructed instance from bind never holds a
 * missing view. The root and signatureMain refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatImageView signSize;

  @NonNull
  public final AppCompatImageView signatureColor;

  @NonNull
  public final AppCompatImageView signatureImage;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout signatureMain;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns and does no checks, so a direct caller must pass the matching views itself.
   */
  public ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton clear,
      @NonNull AppCompatButton save, @NonNull AppCompatImageView signSize,
      @NonNull AppCompatImageView signatureColor, @NonNull AppCompatImageView signatureImage,
      @NonNull ConstraintLayout signatureMain, @NonNull SignaturePad signaturePad,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.clearButton = clear;
    this.saveButton = save;
    this.signSize = signSize;
    this.signatureColor = signatureColor;
    this.signatureImage = signatureImage;
    this.signatureMain = signatureMain;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs. The parent, when given, still supplies layout params. Attaching happens below
    // only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on break id still holds the failing id. For example,
    // if clear is found but save is not, the block exits with id equal to R.id.save and the later
    // lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sign_size;
      AppCompatImageView signSize = ViewBindings.findChildViewById(rootView, id);
      if (signSize == null) {
        break missingId;
      }

      id = R.id.signature_color;
      AppCompatImageView signatureColor = ViewBindings.findChildViewById(rootView, id);
      if (signatureColor == null) {
        break missingId;
      }

      id = R.id.signature_image;
      AppCompatImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      // The root itself serves as signatureMain without a lookup. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout signatureMain = (ConstraintLayout) rootView;

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, appBar, clearButton,
          saveButton, signSize, signatureColor, signatureImage, signatureMain, signaturePad,
          toolbar);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // message points at the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

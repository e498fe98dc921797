/*
 * Binds the highlight toolbar layout, whose LinearLayoutCompat root holds six required image
 * views. inflate builds the tree from highlight_bar and passes its root to bind. bind resolves the
 * image views in a fixed order and returns a binding only if all are present, throwing otherwise
 * with the first missing resource name. The root is exposed twice, as rootView and
 * highlightBarRoot.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView barColor;

  @NonNull
  public final AppCompatImageView barExit;

  /**
   * Same object as rootView: bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat highlightBarRoot;

  @NonNull
  public final AppCompatImageView highlightBasic;

  @NonNull
  public final AppCompatImageView highlightClear;

  @NonNull
  public final AppCompatImageView highlightDeleteLine;

  @NonNull
  public final AppCompatImageView highlightUnderline;

  public HighlightBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView barColor, @NonNull AppCompatImageView barExit,
      @NonNull LinearLayoutCompat highlightBarRoot,
      @NonNull AppCompatImageView highlightBasic,
      @NonNull AppCompatImageView hightlightClear,
      @NonNull AppCompatImageView hightlightDeletline,
      @NonNull AppCompatImageView hightlightUnderline) {
    this.rootView = rootView;
    this.barColor = barColor;
    this.barExit = barExit;
    this.highlightBarRoot = highlightBarRoot;
    this.highlightBasic = highlightBasic;
    this.highlightClear = hightlightClear;
    this.highlightDeleteLine = hightlightDeletline;
    this.highlightUnderline = hightlightUnderline;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's own root, which bind casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.highlight_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bar_color;
      // Lookups run in this order, which decides which id is reported when several are missing.
      AppCompatImageView barColor = ViewBindings.findChildViewById(rootView, id);
      if (barColor == null) {
        break missingId;
      }

      id = R.id.bar_exit;
      AppCompatImageView barExit = ViewBindings.findChildViewById(rootView, id);
      if (barExit == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out of the block; a root of another type throws
      // ClassCastException here, before the remaining four lookups run.
      LinearLayoutCompat highlightBarRoot = (LinearLayoutCompat) rootView;

      id = R.id.highlight_basic;
      AppCompatImageView highlightBasic = ViewBindings.findChildViewById(rootView, id);
      if (highlightBasic == null) {
        break missingId;
      }

      // Resolves only if the layout declares this exact id name, hightlight_clear, whose spelling
      // differs from the field's.
      id = R.id.hightlight_clear;
      AppCompatImageView highlightClear = ViewBindings.findChildViewById(rootView, id);
      if (highlightClear == null) {
        break missingId;
      }

      id = R.id.hightlight_deletline;
      AppCompatImageView highlightDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (highlightDeleteLine == null) {
        break missingId;
      }

      id = R.id.hightlight_underline;
      AppCompatImageView highlightUnderline = ViewBindings.findChildViewById(rootView, id);
      if (highlightUnderline == null) {
        break missingId;
      }

      // rootView and highlightBarRoot receive the same LinearLayoutCompat, cast twice.
      return new HighlightBarBinding((LinearLayoutCompat) rootView, barColor, barExit,
          highlightBarRoot, highlightBasic, highlightClear, highlightDeleteLine, highlightUnderline);
    }
    // For a layout missing only hightlight_underline, five lookups succeed and the message names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

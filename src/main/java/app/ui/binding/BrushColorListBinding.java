package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the three brush colour views of R.layout.brush_color_list. bind fails unless all three are
 * present.
 */
public final class BrushColorListBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final AppCompatImageView brushBlack;

  @OooO0oo.o000O000_2
  public final AppCompatImageView brushBlue;

  @OooO0oo.o000O000_2
  public final AppCompatImageView brushRed;

  public BrushColorListBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView,
      @OooO0oo.o000O000_2 AppCompatImageView brushBlack,
      @OooO0oo.o000O000_2 AppCompatImageView brushBlue,
      @OooO0oo.o000O000_2 AppCompatImageView brushRed) {
    this.root = rootView;
    this.brushBlack = brushBlack;
    this.brushBlue = brushBlue;
    this.brushRed = brushRed;
  }

  @Override
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static BrushColorListBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static BrushColorListBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment deferred. addView runs only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.brush_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static BrushColorListBinding bind(@OooO0oo.o000O000_2 View rootView) {
    int id;
    // Checked in the order black, blue, red. If two are missing, only the earlier one is named in
    // the exception.
    missingId: {
      id = R.id.brush_black;
      AppCompatImageView brushBlack = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (brushBlack == null) {
        break missingId;
      }

      id = R.id.brush_blue;
      AppCompatImageView brushBlue = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (brushBlue == null) {
        break missingId;
      }

      id = R.id.brush_red;
      AppCompatImageView brushRed = (AppCompatImageView) OooO0o_2.OooO00o(rootView, id);
      if (brushRed == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new BrushColorListBinding((ConstraintLayout) rootView, brushBlack, brushBlue,
          brushRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

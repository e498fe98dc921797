package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelia.pdfviewer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of activity_officemain. They are looked up once in bind, and callers then read
 * these fields.
 */
public final class OfficeMainBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final AppBarLayout appbar;

  @OooO0oo.o000O000_2
  public final RecyclerView fileList;

  @OooO0oo.o000O000_2
  public final LinearLayoutCompat fragmentContainer;

  @OooO0oo.o000O000_2
  public final MaterialProgressBar progressBar;

  @OooO0oo.o000O000_2
  public final Toolbar toolbar;

  public OfficeMainBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView, @OooO0oo.o000O000_2 AppBarLayout appbar,
      @OooO0oo.o000O000_2 RecyclerView fileList, @OooO0oo.o000O000_2 LinearLayoutCompat fragmentContainer,
      @OooO0oo.o000O000_2 MaterialProgressBar progressBar, @OooO0oo.o000O000_2 Toolbar toolbar) {
    this.root = rootView;
    this.appbar = appbar;
    this.fileList = fileList;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static OfficeMainBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static OfficeMainBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so the returned view is the layout root, not the
    // parent. bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_officemain, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static OfficeMainBinding bind(@OooO0oo.o000O000_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its check, so a break leaves id naming the view that failed. The
    // checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = OooO0o_2.OooO00o(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = OooO0o_2.OooO00o(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayoutCompat fragmentContainer = OooO0o_2.OooO00o(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = OooO0o_2.OooO00o(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = OooO0o_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is never looked up by id. If the layout root is not a ConstraintLayout, this cast
      // throws ClassCastException.
      return new OfficeMainBinding((ConstraintLayout) rootView, appbar, fileList,
          fragmentContainer, progressBar, toolbar);
    }
    // getResourceName gives the "package:id/name" form, for example "...:id/toolbar", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

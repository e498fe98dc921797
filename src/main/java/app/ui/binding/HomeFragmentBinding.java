package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnelia.pdfviewer.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the two views of fragment_home, which are looked up once in bind.
 */
public final class HomeFragmentBinding implements OooO0OO_2 {
  @OooO0oo.o000O000_2
  public final ConstraintLayout root;

  @OooO0oo.o000O000_2
  public final RecyclerView fileList;

  @OooO0oo.o000O000_2
  public final SwipeRefreshLayout refreshLayout;

  public HomeFragmentBinding(@OooO0oo.o000O000_2 ConstraintLayout rootView,
      @OooO0oo.o000O000_2 RecyclerView fileList,
      @OooO0oo.o000O000_2 SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.fileList = fileList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @OooO0oo.o000O000_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @OooO0oo.o000O000_2
  public static HomeFragmentBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0oo.o000O000_2
  public static HomeFragmentBinding inflate(@OooO0oo.o000O000_2 LayoutInflater inflater,
      @OooO0oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so bind gets the layout root and not the parent.
    // Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0oo.o000O000_2
  public static HomeFragmentBinding bind(@OooO0oo.o000O000_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each check, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.file_list;
      RecyclerView fileList = OooO0o_2.OooO00o(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = OooO0o_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, fileList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a side-panel layout that holds a header with a title and a RecyclerView list. inflate
 * hands the new root to bind, which looks up three children in order and throws, naming the first
 * one not found. Otherwise every field is filled from that root.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfLeftLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView pdfLeftList;

  /**
   * Same object as root: bind assigns the root view itself here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout pdfLeftMenu;

  public PdfLeftLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout header,
      @NonNull AppCompatTextView headerTitle,
      @NonNull RecyclerView pdfLeftList,
      @NonNull ConstraintLayout pdfLeftMenu) {
    this.root = root;
    this.header = header;
    this.headerTitle = headerTitle;
    this.pdfLeftList = pdfLeftList;
    this.pdfLeftMenu = pdfLeftMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so inflate returns the layout's own root. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pdf_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLeftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the failing id. With header
      // and header_title found but the list missing, the error names pdf_left_list.
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.lxj.xpopup.R.id.header_title;
      AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pdf_left_list;
      RecyclerView pdfLeftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pdfLeftList == null) {
        break missingId;
      }

      // No lookup happens here: the menu is the root itself cast to ConstraintLayout, so this step
      // leaves id unchanged and adds no failure case.
      ConstraintLayout pdfLeftMenu = (ConstraintLayout) rootView;

      return new PdfLeftLayoutBinding((ConstraintLayout) rootView, header, headerTitle, pdfLeftList,
          pdfLeftMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

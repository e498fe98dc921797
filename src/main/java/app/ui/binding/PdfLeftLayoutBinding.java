package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.pdfviewer.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for pdf_left_layout. root and pdfLeftMenu refer to the same ConstraintLayout object.
 */
public final class PdfLeftLayoutBinding implements ViewBinding {
  @Annotations.NonNull
  public final ConstraintLayout root;

  @Annotations.NonNull
  public final ConstraintLayout header;

  @Annotations.NonNull
  public final AppCompatTextView headerTitle;

  @Annotations.NonNull
  public final RecyclerView pdfLeftList;

  @Annotations.NonNull
  public final ConstraintLayout pdfLeftMenu;

  public PdfLeftLayoutBinding(@Annotations.NonNull ConstraintLayout root,
      @Annotations.NonNull ConstraintLayout header,
      @Annotations.NonNull AppCompatTextView headerTitle,
      @Annotations.NonNull RecyclerView pdfLeftList,
      @Annotations.NonNull ConstraintLayout pdfLeftMenu) {
    this.root = root;
    this.header = header;
    this.headerTitle = headerTitle;
    this.pdfLeftList = pdfLeftList;
    this.pdfLeftMenu = pdfLeftMenu;
  }

  @Override
  @Annotations.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @Annotations.NonNull
  public static PdfLeftLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static PdfLeftLayoutBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pdf_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order header, header_title, pdf_left_list. The first one absent is named in
   * the thrown exception, and the rest are not checked.
   */
  @Annotations.NonNull
  public static PdfLeftLayoutBinding bind(@Annotations.NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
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

      // The menu is the root view itself, so it needs no lookup and can never be the missing view.
      ConstraintLayout pdfLeftMenu = (ConstraintLayout) rootView;

      return new PdfLeftLayoutBinding((ConstraintLayout) rootView, header, headerTitle, pdfLeftList,
          pdfLeftMenu);
    }
    // id holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

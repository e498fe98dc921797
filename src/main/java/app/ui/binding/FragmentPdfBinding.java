/*
 * Binds the fragment_pdf layout to its single required PdfView child, casting the root to
 * LinearLayout. inflate inflates the layout and hands the root to bind, which looks up the PdfView
 * and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;
import com.garnelia.pdfviewer.pdfjump.PdfView;

public final class FragmentPdfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final PdfView pdfView;

    public FragmentPdfBinding(@NonNull LinearLayout rootView, @NonNull PdfView pdfView) {
        this.root = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since the root is added with addView
        // after inflating.
        View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfBinding bind(@NonNull View rootView) {
        // With only one required child, a single null check is enough and no labeled block is
        // needed. The message carries pdf_view's resource name.
        int id = R.id.pdf_view;
        PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
        if (pdfView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentPdfBinding((LinearLayout) rootView, pdfView);
    }
}

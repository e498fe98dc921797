/*
 * Binds the views of the fragment_image2pdf layout: a ConstraintLayout root with three buttons and
 * a RecyclerView. Callers either use one of the inflate overloads, which both end in bind, or call
 * bind directly on a view that is already inflated. bind resolves each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a binding
 * returned by bind holds all four children.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки fragment_image2pdf.
 */
public final class Image2PdfFragmentBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; bind throws
     * ClassCastException if the inflated root is of another type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton createPdfButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatButton pageSizeButton;

    @NonNull
    public final AppCompatButton selectImagesButton;

    /**
     * Stores each view as given, with no lookup or null check; bind is the path that ensures every
     * view was actually found.
     */
    public Image2PdfFragmentBinding(@NonNull ConstraintLayout root,
                                     @NonNull AppCompatButton createPdf,
                                     @NonNull RecyclerView list,
                                     @NonNull AppCompatButton pageSize,
                                     @NonNull AppCompatButton selectImages) {
        this.root = root;
        this.createPdfButton = createPdf;
        this.list = list;
        this.pageSizeButton = pageSize;
        this.selectImagesButton = selectImages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static Image2PdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Image2PdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done separately below so that bind still receives the inflated view itself and not
        // the parent.
        View view = inflater.inflate(R.layout.fragment_image2pdf, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException, so
        // callers must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static Image2PdfFragmentBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a break leaves the block it still holds the id that was
        // not found; e.g. if create_pdf and list are found but page_size is not, the message names
        // page_size.
        int id;
        missingId:
        {
            id = R.id.create_pdf;
            AppCompatButton createPdf = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (createPdf == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.page_size;
            AppCompatButton pageSize = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (pageSize == null) {
                break missingId;
            }
            id = R.id.select_images;
            AppCompatButton selectImages = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (selectImages == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // before a wrong root type.
            return new Image2PdfFragmentBinding((ConstraintLayout) rootView, createPdf,
                    list, pageSize, selectImages);
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

/*
 * Binds the item_pdf_grid layout, whose ConstraintLayout root holds a bottom container, favorite
 * image, date, name and size text, an icon, a CardView icon container and a more-options image.
 * bind looks the eight children up one by one and stops at the first missing one, throwing with
 * its resource name. It builds the instance only when all are found. Unlike the item_pdf_grid2
 * binding, this one has no selection-status view but adds the icon container, so code that handles
 * both layouts cannot reach checkStatus here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_pdf_grid.
 */
public final class PdfGridItemBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout. A layout with any other root class throws
     * ClassCastException here rather than a missing-view error.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    @NonNull
    public final AppCompatImageView btnFavorite;

    @NonNull
    public final AppCompatTextView fileDate;

    @NonNull
    public final AppCompatTextView fileName;

    @NonNull
    public final AppCompatTextView fileSize;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Found by R.id.icon_container and cast to CardView, so that view must be a CardView or bind
     * throws ClassCastException.
     */
    @NonNull
    public final CardView iconContainer;

    @NonNull
    public final AppCompatImageView moreOptions;

    public PdfGridItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat bottomContainer,
        @NonNull AppCompatImageView btnFavorite,
        @NonNull AppCompatTextView fileDate,
        @NonNull AppCompatTextView fileName,
        @NonNull AppCompatTextView fileSize,
        @NonNull AppCompatImageView icon,
        @NonNull CardView iconContainer,
        @NonNull AppCompatImageView moreOptions
    ) {
        this.root = rootView;
        this.bottomContainer = bottomContainer;
        this.btnFavorite = btnFavorite;
        this.fileDate = fileDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.moreOptions = moreOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PdfGridItemBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so the throw below can name whichever
        // view was not found.
        int id;
        id = R.id.bottom_container;
        LinearLayoutCompat bottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = R.id.btn_favorite;
            AppCompatImageView btnFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite != null) {
                id = R.id.file_date;
                AppCompatTextView fileDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (fileDate != null) {
                    id = R.id.file_name;
                    AppCompatTextView fileName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fileName != null) {
                        id = R.id.file_size;
                        AppCompatTextView fileSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (fileSize != null) {
                            // This id belongs to the com.lxj.xpopup R class rather than the app's
                            // R.
                            id = com.lxj.xpopup.R.id.icon;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.icon_container;
                                CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (iconContainer != null) {
                                    id = R.id.more_options;
                                    AppCompatImageView moreOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (moreOptions != null) {
                                        return new PdfGridItemBinding((ConstraintLayout) rootView,
                                                bottomContainer, btnFavorite, fileDate, fileName, fileSize, icon, iconContainer, moreOptions);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup. For example, a missing icon_container leaves id at
        // R.id.icon_container and skips the more_options lookup, so only that view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdfGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the inflated root gets no parent-derived layout parameters
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A true attachToParent adds it afterwards and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_pdf_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the item_pdf_list row, exposing favorite and selection-status images, date, name and size
 * text, an icon, a CardView icon container and a more-options image under a ConstraintLayout root.
 * bind resolves those eight children in a fixed order, starting from btn_favorite, and constructs
 * the instance only when all are present. The first missing one is named in a
 * NullPointerException. The inflate overloads create the row and then pass it to bind, so both
 * paths apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_pdf_list.
 */
public final class PdfListItemBinding implements ViewBinding {
    /**
     * bind casts rootView to ConstraintLayout, so the layout root must be that class or a
     * subclass.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView btnFavorite;

    @NonNull
    public final AppCompatImageView checkStatus;

    @NonNull
    public final AppCompatTextView fileDate;

    @NonNull
    public final AppCompatTextView fileName;

    @NonNull
    public final AppCompatTextView fileSize;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView iconContainer;

    @NonNull
    public final AppCompatImageView moreOptions;

    /**
     * Assigns the references as given. Callers using this constructor directly bypass the lookups
     * in bind.
     */
    public PdfListItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView btnFavorite,
        @NonNull AppCompatImageView checkStatus,
        @NonNull AppCompatTextView fileDate,
        @NonNull AppCompatTextView fileName,
        @NonNull AppCompatTextView fileSize,
        @NonNull AppCompatImageView icon,
        @NonNull CardView iconContainer,
        @NonNull AppCompatImageView moreOptions
    ) {
        this.root = rootView;
        this.btnFavorite = btnFavorite;
        this.checkStatus = checkStatus;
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
    public static PdfListItemBinding bind(@NonNull View rootView) {
        // id always holds the id last passed to findChildViewById, which is the one that failed
        // when control falls through to the throw.
        int id;
        id = R.id.btn_favorite;
        AppCompatImageView btnFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnFavorite != null) {
            id = R.id.check_status;
            AppCompatImageView checkStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkStatus != null) {
                id = R.id.file_date;
                AppCompatTextView fileDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (fileDate != null) {
                    id = R.id.file_name;
                    AppCompatTextView fileName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fileName != null) {
                        id = R.id.file_size;
                        AppCompatTextView fileSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (fileSize != null) {
                            // Uses the com.lxj.xpopup R class for the icon id; the other ids come
                            // from the app's R.
                            id = com.lxj.xpopup.R.id.icon;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.icon_container;
                                CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (iconContainer != null) {
                                    id = R.id.more_options;
                                    AppCompatImageView moreOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (moreOptions != null) {
                                        return new PdfListItemBinding((ConstraintLayout) rootView,
                                                btnFavorite, checkStatus, fileDate, fileName, fileSize, icon, iconContainer, moreOptions);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, check_status is missing, id is still R.id.check_status and the six later
        // lookups are skipped. getResourceName then turns the id into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only provides layout parameters. The row is added to
        // parent here when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_pdf_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

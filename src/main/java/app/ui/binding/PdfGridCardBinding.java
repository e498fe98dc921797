/*
 * Binds the item_pdf_grid2 layout, whose CardView root holds a bottom container, favorite and
 * selection-status images, date, name and size text, an icon and a more-options image. bind walks
 * those eight children in a fixed order through nested null checks. It builds the instance only
 * when every one is found, and otherwise reports the first missing id. The inflate overloads
 * create the card, optionally add it to a parent, and then delegate to bind, so each instance they
 * return has passed bind's checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout item_pdf_grid2.
 */
public final class PdfGridCardBinding implements ViewBinding {
    /**
     * Root card of the layout. bind casts rootView to CardView, so a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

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
    public final AppCompatImageView moreOptions;

    /**
     * Stores the given references without checking them; bind is the path that guarantees each one
     * is non-null.
     */
    public PdfGridCardBinding(
        @NonNull CardView rootView,
        @NonNull LinearLayoutCompat bottomContainer,
        @NonNull AppCompatImageView btnFavorite,
        @NonNull AppCompatImageView checkStatus,
        @NonNull AppCompatTextView fileDate,
        @NonNull AppCompatTextView fileName,
        @NonNull AppCompatTextView fileSize,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatImageView moreOptions
    ) {
        this.root = rootView;
        this.bottomContainer = bottomContainer;
        this.btnFavorite = btnFavorite;
        this.checkStatus = checkStatus;
        this.fileDate = fileDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.icon = icon;
        this.moreOptions = moreOptions;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static PdfGridCardBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. Each nested if runs the next lookup only when the
        // previous view was found.
        int id;
        id = R.id.bottom_container;
        LinearLayoutCompat bottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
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
                                // The icon id is taken from the com.lxj.xpopup R class, not the
                                // app's own.
                                id = com.lxj.xpopup.R.id.icon;
                                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    id = R.id.more_options;
                                    AppCompatImageView moreOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (moreOptions != null) {
                                        return new PdfGridCardBinding((CardView) rootView,
                                                bottomContainer, btnFavorite, checkStatus, fileDate, fileName, fileSize, icon, moreOptions);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. If file_date is absent, id stays R.id.file_date and
        // the name, size, icon and more-options lookups never run. getResourceName then supplies
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdfGridCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfGridCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only shapes the layout parameters. With attachToParent
        // true the card is added here instead, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_pdf_grid2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

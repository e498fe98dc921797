/*
 * Binds the fragment_pdfresult layout to thirteen final references: the root, a nested
 * AdNativeMediumBinding for the ad view, and eleven plain child views. inflate inflates the layout
 * and passes its root to bind. bind checks each id in a fixed order and returns a new instance
 * only when all are found. Otherwise it throws a NullPointerException that names the id whose
 * lookup failed. Two of the ids come from the com.lxj.xpopup R class instead of the app's own R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

public final class FragmentPdfresultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as AdNativeMediumBinding, not a View: bind wraps the view found under ad_container
     * with AdNativeMediumBinding.bind before this field is set.
     */
    @NonNull
    public final AdNativeMediumBinding adContainer;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final CardView coverContainer;

    @NonNull
    public final AppCompatTextView fileSize;

    @NonNull
    public final CardView mainCard;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final CardView nativeAdCard;

    @NonNull
    public final AppCompatTextView path;

    @NonNull
    public final MaterialButton share;

    @NonNull
    public final NestedScrollView top;

    @NonNull
    public final MaterialButton view;

    public FragmentPdfresultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdNativeMediumBinding adContainer,
            @NonNull LinearLayoutCompat bottomContainer,
            @NonNull AppCompatImageView cover, @NonNull CardView coverContainer,
            @NonNull AppCompatTextView fileSize, @NonNull CardView mainCard,
            @NonNull AppCompatTextView name, @NonNull CardView nativeAdCard,
            @NonNull AppCompatTextView path, @NonNull MaterialButton share,
            @NonNull NestedScrollView top, @NonNull MaterialButton view) {
        this.root = rootView;
        this.adContainer = adContainer;
        this.bottomContainer = bottomContainer;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.fileSize = fileSize;
        this.mainCard = mainCard;
        this.name = name;
        this.nativeAdCard = nativeAdCard;
        this.path = path;
        this.share = share;
        this.top = top;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPdfresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfresultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives the layout's own root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_pdfresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfresultBinding bind(@NonNull View rootView) {
        // id keeps the value of the lookup in progress, so the throw at the end reports exactly
        // the view that came back null.
        int id;
        // Only a missing ad_container exits by falling past its if. Every later missing view
        // leaves through break. Either way control reaches the throw, with id set to the id that
        // failed.
        missingId: {
            id = R.id.ad_container;
            View adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                // The nested binding is created as soon as its view is found, before the other
                // eleven lookups. If one of those later lookups fails, this binding is simply
                // dropped along with the exception.
                AdNativeMediumBinding binding_adContainer = AdNativeMediumBinding.bind(adContainer);
                id = R.id.bottom_container;
                LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomContainer == null) {
                    break missingId;
                }

                id = R.id.cover;
                AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
                if (cover == null) {
                    break missingId;
                }

                id = R.id.cover_container;
                CardView coverContainer = ViewBindings.findChildViewById(rootView, id);
                if (coverContainer == null) {
                    break missingId;
                }

                id = R.id.file_size;
                AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
                if (fileSize == null) {
                    break missingId;
                }

                id = R.id.main_card;
                CardView mainCard = ViewBindings.findChildViewById(rootView, id);
                if (mainCard == null) {
                    break missingId;
                }

                id = R.id.name;
                AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
                if (name == null) {
                    break missingId;
                }

                id = R.id.native_ad_card;
                CardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
                if (nativeAdCard == null) {
                    break missingId;
                }

                // path is matched using the integer id from com.lxj.xpopup.R. The view in the
                // layout must carry that same id, or this lookup returns null and binding fails.
                id = com.lxj.xpopup.R.id.path;
                AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
                if (path == null) {
                    break missingId;
                }

                id = R.id.share;
                MaterialButton share = ViewBindings.findChildViewById(rootView, id);
                if (share == null) {
                    break missingId;
                }

                // top is also matched by a com.lxj.xpopup.R id, so the same rule applies to the
                // NestedScrollView in the layout.
                id = com.lxj.xpopup.R.id.top;
                NestedScrollView top = ViewBindings.findChildViewById(rootView, id);
                if (top == null) {
                    break missingId;
                }

                id = R.id.view;
                MaterialButton view = ViewBindings.findChildViewById(rootView, id);
                if (view == null) {
                    break missingId;
                }

                // The cast requires the layout root to be a ConstraintLayout. The argument order
                // must match the constructor's parameter list, since several parameters share a
                // type, such as three CardViews and three AppCompatTextViews.
                return new FragmentPdfresultBinding((ConstraintLayout) rootView, binding_adContainer,
                        bottomContainer, cover, coverContainer, fileSize, mainCard, name,
                        nativeAdCard, path, share, top, view);
            }
        }
        // Example: if the name view is missing, break leaves id at R.id.name. getResourceName
        // turns it into the text appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

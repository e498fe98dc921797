/*
 * Gives typed references to the four child views of the item_effect layout and to its
 * ConstraintLayout root. The inflate overloads build the layout without attaching it, optionally
 * add it to a parent, and pass the root to bind. bind finds each child by ID and builds the
 * binding, or throws naming the first ID it could not find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEffectBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView effectImage;

    @NonNull
    public final AppCompatTextView effectTitle;

    @NonNull
    public final FrameLayout itemContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView stateImage;

    /**
     * Only stores the references; bind is the path that ensures none of them is null.
     */
    public ItemEffectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView effectImage, @NonNull AppCompatTextView effectTitle,
            @NonNull FrameLayout itemContainer, @NonNull AppCompatImageView stateImage) {
        this.rootView = rootView;
        this.effectImage = effectImage;
        this.effectTitle = effectTitle;
        this.itemContainer = itemContainer;
        this.stateImage = stateImage;
    }

    /**
     * Searches for the four IDs in order and stops at the first null result. id then still holds
     * that ID, which is reported after the labelled block.
     */
    @NonNull
    public static ItemEffectBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            id = R.id.effect_img;
            AppCompatImageView effectImage = ViewBindings.findChildViewById(rootView, id);
            if (effectImage == null) {
                break missingId;
            }

            id = R.id.effect_title;
            AppCompatTextView effectTitle = ViewBindings.findChildViewById(rootView, id);
            if (effectTitle == null) {
                break missingId;
            }

            id = R.id.item_container;
            FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.state;
            AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemEffectBinding((ConstraintLayout) rootView, effectImage, effectTitle,
                    itemContainer, stateImage);
        }
        // Reached only through a break. For example, a missing R.id.state is reported by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then calls addView when attachToParent is true, which
     * requires a non-null parent.
     */
    @NonNull
    public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

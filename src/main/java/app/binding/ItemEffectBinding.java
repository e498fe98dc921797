package app.binding;

import OooO0oo.o000O000_2;
import OooO0oo.o000Oo0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of one item_effect row. All four child views are required.
 */
public final class ItemEffectBinding implements OooO0OO_2 {
    @o000O000_2
    public final AppCompatImageView effectImage;

    @o000O000_2
    public final AppCompatTextView effectTitle;

    @o000O000_2
    public final FrameLayout itemContainer;

    @o000O000_2
    public final ConstraintLayout rootView;

    @o000O000_2
    public final AppCompatImageView stateImage;

    /**
     * The two AppCompatImageViews, effectImage and stateImage, are matched only by position.
     */
    public ItemEffectBinding(@o000O000_2 ConstraintLayout rootView,
            @o000O000_2 AppCompatImageView effectImage, @o000O000_2 AppCompatTextView effectTitle,
            @o000O000_2 FrameLayout itemContainer, @o000O000_2 AppCompatImageView stateImage) {
        this.rootView = rootView;
        this.effectImage = effectImage;
        this.effectTitle = effectTitle;
        this.itemContainer = itemContainer;
        this.stateImage = stateImage;
    }

    /**
     * Lookups run in a fixed order, so only the first missing view is reported. The root must be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    @o000O000_2
    public static ItemEffectBinding bind(@o000O000_2 View rootView) {
        // Each failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it names the view that
            // failed.
            id = R.id.effect_img;
            AppCompatImageView effectImage = OooO0o_2.OooO00o(rootView, id);
            if (effectImage == null) {
                break missingId;
            }

            id = R.id.effect_title;
            AppCompatTextView effectTitle = OooO0o_2.OooO00o(rootView, id);
            if (effectTitle == null) {
                break missingId;
            }

            id = R.id.item_container;
            FrameLayout itemContainer = OooO0o_2.OooO00o(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.state;
            AppCompatImageView stateImage = OooO0o_2.OooO00o(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            return new ItemEffectBinding((ConstraintLayout) rootView, effectImage, effectTitle,
                    itemContainer, stateImage);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @o000O000_2
    public static ItemEffectBinding inflate(@o000O000_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o000O000_2
    public static ItemEffectBinding inflate(@o000O000_2 LayoutInflater inflater,
            @o000Oo0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root, not the parent. A
        // RecyclerView parent gets its layout params this way without the item being added.
        View root = inflater.inflate(R.layout.item_effect, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @o000O000_2
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

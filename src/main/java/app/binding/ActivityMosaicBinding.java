/*
 * Gives typed, final references to the views of the activity_mosaic layout. The inflate overloads
 * build that layout without attaching it, add it to a parent only on request, and then pass the
 * root to bind. bind looks up each child by ID and either constructs the binding or throws, naming
 * the first ID it could not find. Callers then reach views through the fields and the root through
 * getRoot. The layout's root must be a ConstraintLayout, because bind casts it to one.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.freddie.photoeditor.R;
import com.peltatec.freddie.photoeditor.mosaic.MosaicView;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMosaicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView blurButton;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final TextView eraserButton;

    @NonNull
    public final AppCompatImageView featherButton;

    @NonNull
    public final TextView gridButton;

    @NonNull
    public final MosaicView mosaicView;

    /**
     * The view that bind received, stored after the cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final IndicatorSeekBar seekBar;

    public ActivityMosaicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar, @NonNull FrameLayout adView,
            @NonNull AppCompatImageView backButton, @NonNull TextView blurButton,
            @NonNull LinearLayoutCompat bottomContainer, @NonNull TextView clearButton,
            @NonNull TextView eraserButton, @NonNull AppCompatImageView featherButton,
            @NonNull TextView gridButton, @NonNull MosaicView mosaicView,
            @NonNull AppCompatButton saveButton, @NonNull IndicatorSeekBar seekBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.adView = adView;
        this.backButton = backButton;
        this.blurButton = blurButton;
        this.bottomContainer = bottomContainer;
        this.clearButton = clearButton;
        this.eraserButton = eraserButton;
        this.featherButton = featherButton;
        this.gridButton = gridButton;
        this.mosaicView = mosaicView;
        this.saveButton = saveButton;
        this.seekBar = seekBar;
    }

    /**
     * Does twelve lookups in a fixed order, each searching the children of rootView. As soon as
     * one returns null, control leaves the labelled block with id still set to that ID, so the
     * views after it are never searched.
     */
    @NonNull
    public static ActivityMosaicBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            id = R.id.action_bar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.blur;
            TextView blurButton = ViewBindings.findChildViewById(rootView, id);
            if (blurButton == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.clear;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.eraser;
            TextView eraserButton = ViewBindings.findChildViewById(rootView, id);
            if (eraserButton == null) {
                break missingId;
            }

            id = R.id.feather;
            AppCompatImageView featherButton = ViewBindings.findChildViewById(rootView, id);
            if (featherButton == null) {
                break missingId;
            }

            id = R.id.grid;
            TextView gridButton = ViewBindings.findChildViewById(rootView, id);
            if (gridButton == null) {
                break missingId;
            }

            id = R.id.mosaicview;
            MosaicView mosaicView = ViewBindings.findChildViewById(rootView, id);
            if (mosaicView == null) {
                break missingId;
            }

            id = R.id.save_to_picture;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.seekbar;
            IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityMosaicBinding((ConstraintLayout) rootView, actionBar, adView,
                    backButton, blurButton, bottomContainer, clearButton, eraserButton,
                    featherButton, gridButton, mosaicView, saveButton, seekBar);
        }
        // Reached only through a break. Example: if no view carries R.id.blur, id still holds that
        // ID, and its resource name goes into the message instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the layout is inflated without parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_mosaic, parent, false);
        // attachToParent set to true requires a non-null parent, because parent is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, typed as ConstraintLayout.
        return rootView;
    }
}

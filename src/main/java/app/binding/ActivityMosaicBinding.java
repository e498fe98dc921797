package app.binding;

import OooO0oo.o000O000_2;
import OooO0oo.o000Oo0_2;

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

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of the activity_mosaic layout. bind only builds it once all twelve lookups have
 * returned non-null views.
 */
public final class ActivityMosaicBinding implements OooO0OO_2 {
    @o000O000_2
    public final ConstraintLayout actionBar;

    @o000O000_2
    public final FrameLayout adView;

    @o000O000_2
    public final AppCompatImageView backButton;

    @o000O000_2
    public final TextView blurButton;

    @o000O000_2
    public final LinearLayoutCompat bottomContainer;

    @o000O000_2
    public final TextView clearButton;

    @o000O000_2
    public final TextView eraserButton;

    @o000O000_2
    public final AppCompatImageView featherButton;

    @o000O000_2
    public final TextView gridButton;

    @o000O000_2
    public final MosaicView mosaicView;

    @o000O000_2
    public final ConstraintLayout rootView;

    @o000O000_2
    public final AppCompatButton saveButton;

    @o000O000_2
    public final IndicatorSeekBar seekBar;

    /**
     * Arguments are matched by position, and several share a type (two ConstraintLayouts, two
     * AppCompatImageViews, four TextViews). Swapping two of them still compiles but binds the
     * wrong views.
     */
    public ActivityMosaicBinding(@o000O000_2 ConstraintLayout rootView,
            @o000O000_2 ConstraintLayout actionBar, @o000O000_2 FrameLayout adView,
            @o000O000_2 AppCompatImageView backButton, @o000O000_2 TextView blurButton,
            @o000O000_2 LinearLayoutCompat bottomContainer, @o000O000_2 TextView clearButton,
            @o000O000_2 TextView eraserButton, @o000O000_2 AppCompatImageView featherButton,
            @o000O000_2 TextView gridButton, @o000O000_2 MosaicView mosaicView,
            @o000O000_2 AppCompatButton saveButton, @o000O000_2 IndicatorSeekBar seekBar) {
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
     * Lookups run in a fixed order, so only the first missing view is reported. The root must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @o000O000_2
    public static ActivityMosaicBinding bind(@o000O000_2 View rootView) {
        // Each failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it names the view that
            // failed.
            id = R.id.action_bar;
            ConstraintLayout actionBar = OooO0o_2.OooO00o(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.adView;
            FrameLayout adView = OooO0o_2.OooO00o(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView backButton = OooO0o_2.OooO00o(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.blur;
            TextView blurButton = OooO0o_2.OooO00o(rootView, id);
            if (blurButton == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayoutCompat bottomContainer = OooO0o_2.OooO00o(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.clear;
            TextView clearButton = OooO0o_2.OooO00o(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.eraser;
            TextView eraserButton = OooO0o_2.OooO00o(rootView, id);
            if (eraserButton == null) {
                break missingId;
            }

            id = R.id.feather;
            AppCompatImageView featherButton = OooO0o_2.OooO00o(rootView, id);
            if (featherButton == null) {
                break missingId;
            }

            id = R.id.grid;
            TextView gridButton = OooO0o_2.OooO00o(rootView, id);
            if (gridButton == null) {
                break missingId;
            }

            id = R.id.mosaicview;
            MosaicView mosaicView = OooO0o_2.OooO00o(rootView, id);
            if (mosaicView == null) {
                break missingId;
            }

            id = R.id.save_to_picture;
            AppCompatButton saveButton = OooO0o_2.OooO00o(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.seekbar;
            IndicatorSeekBar seekBar = OooO0o_2.OooO00o(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded, so a missing view is
            // reported before a wrong root type.
            return new ActivityMosaicBinding((ConstraintLayout) rootView, actionBar, adView,
                    backButton, blurButton, bottomContainer, clearButton, eraserButton,
                    featherButton, gridButton, mosaicView, saveButton, seekBar);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    @o000O000_2
    public static ActivityMosaicBinding inflate(@o000O000_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o000O000_2
    public static ActivityMosaicBinding inflate(@o000O000_2 LayoutInflater inflater,
            @o000Oo0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_mosaic, parent, false);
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

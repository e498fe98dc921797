package app.binding;

import OooO0oo.o000O000_2;
import OooO0oo.o000Oo0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.freddie.photoeditor.R;
import com.peltatec.freddie.photoeditor.filter.GPUImageView;
import com.warkiz.widget.IndicatorSeekBar;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of the activity_photoedit layout. bind only builds it once all seventeen lookups
 * have returned non-null views.
 */
public final class ActivityPhotoeditBinding implements OooO0OO_2 {
    @o000O000_2
    public final ConstraintLayout actionBar;

    @o000O000_2
    public final FrameLayout adView;

    @o000O000_2
    public final TextView adjustButton;

    @o000O000_2
    public final AppCompatImageView backButton;

    @o000O000_2
    public final RelativeLayout bottomContainer;

    @o000O000_2
    public final TextView cropperButton;

    @o000O000_2
    public final RecyclerView filterList;

    @o000O000_2
    public final TextView filterButton;

    @o000O000_2
    public final GPUImageView gpuImageView;

    @o000O000_2
    public final TextView mosaicButton;

    @o000O000_2
    public final AppCompatImageView nextButton;

    @o000O000_2
    public final RecyclerView otherList;

    @o000O000_2
    public final AppCompatImageView previousButton;

    @o000O000_2
    public final ConstraintLayout rootView;

    @o000O000_2
    public final AppCompatButton saveButton;

    @o000O000_2
    public final IndicatorSeekBar seekBar;

    @o000O000_2
    public final RecyclerView simpleList;

    @o000O000_2
    public final LinearLayout tabItemContainer;

    /**
     * The parameter order differs from the field order, and types repeat: three RecyclerViews,
     * three AppCompatImageViews, four TextViews and two ConstraintLayouts. A swapped argument
     * compiles but binds the wrong view, so callers must follow this signature exactly.
     */
    public ActivityPhotoeditBinding(@o000O000_2 ConstraintLayout rootView,
            @o000O000_2 ConstraintLayout actionBar, @o000O000_2 FrameLayout adView,
            @o000O000_2 AppCompatImageView backButton, @o000O000_2 TextView adjustButton,
            @o000O000_2 RelativeLayout bottomContainer, @o000O000_2 TextView cropperButton,
            @o000O000_2 TextView filterButton, @o000O000_2 TextView mosaicButton,
            @o000O000_2 RecyclerView filterList, @o000O000_2 GPUImageView gpuImageView,
            @o000O000_2 AppCompatImageView nextButton, @o000O000_2 RecyclerView otherList,
            @o000O000_2 AppCompatImageView previousButton, @o000O000_2 AppCompatButton saveButton,
            @o000O000_2 IndicatorSeekBar seekBar, @o000O000_2 RecyclerView simpleList,
            @o000O000_2 LinearLayout tabItemContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.adView = adView;
        this.backButton = backButton;
        this.adjustButton = adjustButton;
        this.bottomContainer = bottomContainer;
        this.cropperButton = cropperButton;
        this.filterButton = filterButton;
        this.mosaicButton = mosaicButton;
        this.filterList = filterList;
        this.gpuImageView = gpuImageView;
        this.nextButton = nextButton;
        this.otherList = otherList;
        this.previousButton = previousButton;
        this.saveButton = saveButton;
        this.seekBar = seekBar;
        this.simpleList = simpleList;
        this.tabItemContainer = tabItemContainer;
    }

    /**
     * Lookups run in a fixed order, so only the first missing view is reported. The root must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @o000O000_2
    public static ActivityPhotoeditBinding bind(@o000O000_2 View rootView) {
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

            id = R.id.bottom_adjust;
            TextView adjustButton = OooO0o_2.OooO00o(rootView, id);
            if (adjustButton == null) {
                break missingId;
            }

            id = R.id.bottom_contaienr;
            RelativeLayout bottomContainer = OooO0o_2.OooO00o(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_cropper;
            TextView cropperButton = OooO0o_2.OooO00o(rootView, id);
            if (cropperButton == null) {
                break missingId;
            }

            id = R.id.bottom_filter;
            TextView filterButton = OooO0o_2.OooO00o(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.bottom_mosaic;
            TextView mosaicButton = OooO0o_2.OooO00o(rootView, id);
            if (mosaicButton == null) {
                break missingId;
            }

            // The three lists are told apart only by ID, since they share the RecyclerView type.
            id = R.id.filter_list;
            RecyclerView filterList = OooO0o_2.OooO00o(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.gpu_image;
            GPUImageView gpuImageView = OooO0o_2.OooO00o(rootView, id);
            if (gpuImageView == null) {
                break missingId;
            }

            id = R.id.next;
            AppCompatImageView nextButton = OooO0o_2.OooO00o(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.other_list;
            RecyclerView otherList = OooO0o_2.OooO00o(rootView, id);
            if (otherList == null) {
                break missingId;
            }

            id = R.id.previous;
            AppCompatImageView previousButton = OooO0o_2.OooO00o(rootView, id);
            if (previousButton == null) {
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

            id = R.id.simple_list;
            RecyclerView simpleList = OooO0o_2.OooO00o(rootView, id);
            if (simpleList == null) {
                break missingId;
            }

            id = R.id.tab_item_container;
            LinearLayout tabItemContainer = OooO0o_2.OooO00o(rootView, id);
            if (tabItemContainer == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, not the lookup order, which puts
            // backButton before adjustButton. The cast runs only after every lookup has succeeded.
            return new ActivityPhotoeditBinding((ConstraintLayout) rootView, actionBar, adView,
                    backButton, adjustButton, bottomContainer, cropperButton, filterButton,
                    mosaicButton, filterList, gpuImageView, nextButton, otherList, previousButton,
                    saveButton, seekBar, simpleList, tabItemContainer);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry. In
        // that case the message about the missing view is never built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    @o000O000_2
    public static ActivityPhotoeditBinding inflate(@o000O000_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o000O000_2
    public static ActivityPhotoeditBinding inflate(@o000O000_2 LayoutInflater inflater,
            @o000Oo0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_photoedit, parent, false);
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

/*
 * Gives typed, final references to the views of the activity_photoedit layout. The inflate
 * overloads build that layout without attaching it, add it to a parent only on request, and pass
 * the root to bind. bind does seventeen ID lookups in order and either constructs the binding or
 * throws, naming the first missing ID. The binding holds no state beyond these references, which
 * are set once in the constructor. The layout's root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoeditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final TextView adjustButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final TextView cropperButton;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView filterButton;

    @NonNull
    public final GPUImageView gpuImageView;

    @NonNull
    public final TextView mosaicButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final RecyclerView otherList;

    @NonNull
    public final AppCompatImageView previousButton;

    /**
     * The view that bind received, stored after the cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final RecyclerView simpleList;

    @NonNull
    public final LinearLayout tabItemContainer;

    /**
     * The parameter order differs from the order in which the fields are declared. Several
     * parameters share a type (four TextViews, three RecyclerViews and three AppCompatImageViews),
     * so swapped arguments would still compile. Callers must therefore follow this parameter
     * order. The constructor only stores the references and checks none of them.
     */
    public ActivityPhotoeditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar, @NonNull FrameLayout adView,
            @NonNull AppCompatImageView backButton, @NonNull TextView adjustButton,
            @NonNull RelativeLayout bottomContainer, @NonNull TextView cropperButton,
            @NonNull TextView filterButton, @NonNull TextView mosaicButton,
            @NonNull RecyclerView filterList, @NonNull GPUImageView gpuImageView,
            @NonNull AppCompatImageView nextButton, @NonNull RecyclerView otherList,
            @NonNull AppCompatImageView previousButton, @NonNull AppCompatButton saveButton,
            @NonNull IndicatorSeekBar seekBar, @NonNull RecyclerView simpleList,
            @NonNull LinearLayout tabItemContainer) {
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
     * Looks up each child view by ID in the order written. The first null lookup ends the search,
     * so when several views are absent, only the one checked earliest is reported.
     */
    @NonNull
    public static ActivityPhotoeditBinding bind(@NonNull View rootView) {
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

            id = R.id.bottom_adjust;
            TextView adjustButton = ViewBindings.findChildViewById(rootView, id);
            if (adjustButton == null) {
                break missingId;
            }

            // The ID name is used exactly as generated in R. Renaming the bottomContainer field
            // does not change which view is looked up.
            id = R.id.bottom_contaienr;
            RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_cropper;
            TextView cropperButton = ViewBindings.findChildViewById(rootView, id);
            if (cropperButton == null) {
                break missingId;
            }

            id = R.id.bottom_filter;
            TextView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.bottom_mosaic;
            TextView mosaicButton = ViewBindings.findChildViewById(rootView, id);
            if (mosaicButton == null) {
                break missingId;
            }

            id = R.id.filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.gpu_image;
            GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, id);
            if (gpuImageView == null) {
                break missingId;
            }

            id = R.id.next;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.other_list;
            RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
            if (otherList == null) {
                break missingId;
            }

            id = R.id.previous;
            AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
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

            id = R.id.simple_list;
            RecyclerView simpleList = ViewBindings.findChildViewById(rootView, id);
            if (simpleList == null) {
                break missingId;
            }

            id = R.id.tab_item_container;
            LinearLayout tabItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabItemContainer == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The arguments follow the
            // constructor's parameter order, and the cast fails if the layout root is not a
            // ConstraintLayout.
            return new ActivityPhotoeditBinding((ConstraintLayout) rootView, actionBar, adView,
                    backButton, adjustButton, bottomContainer, cropperButton, filterButton,
                    mosaicButton, filterList, gpuImageView, nextButton, otherList, previousButton,
                    saveButton, seekBar, simpleList, tabItemContainer);
        }
        // Reached only through a break, with id holding the ID that failed. Example: a missing
        // R.id.gpu_image is reported by its resource name, and the views after it are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so no parent layout params are applied and the view is left unattached.
     */
    @NonNull
    public static ActivityPhotoeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoeditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches separately, so bind receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_photoedit, parent, false);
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
        // Returns the root passed to bind, typed as ConstraintLayout.
        return rootView;
    }
}

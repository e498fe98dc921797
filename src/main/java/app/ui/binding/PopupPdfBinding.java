/*
 * Binds the popup_pdf layout, a LinearLayout holding six text views and a nested LinearLayout, to
 * final fields so callers get typed access to them. bind checks the seven children one by one in
 * declaration order. It fails on the first absent child with a NullPointerException naming that
 * child's resource. inflate builds the tree from the layout and routes it through bind, adding it
 * to a parent first when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnelia.pdfviewer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupPdfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView actionPageContinous;

    @NonNull
    public final TextView actionPageDouble;

    @NonNull
    public final TextView actionPageJump;

    @NonNull
    public final TextView actionPageSingle;

    /**
     * A LinearLayout separate from root. bind finds it by id among rootView's children and their
     * descendants, so it is a nested view and not the root itself.
     */
    @NonNull
    public final LinearLayout popWindowRoot;

    @NonNull
    public final TextView scrollDirectionHorizontal;

    @NonNull
    public final TextView scrollDirectionVertical;

    /**
     * Assigns the eight views without checks; bind supplies them only after every lookup has
     * succeeded.
     */
    public PopupPdfBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView actionPageContinous, @NonNull TextView actionPageDouble,
                            @NonNull TextView actionPageJump, @NonNull TextView actionPageSingle,
                            @NonNull LinearLayout popWindowRoot,
                            @NonNull TextView scrollDirectionHorizontal,
                            @NonNull TextView scrollDirectionVertical) {
        this.root = rootView;
        this.actionPageContinous = actionPageContinous;
        this.actionPageDouble = actionPageDouble;
        this.actionPageJump = actionPageJump;
        this.actionPageSingle = actionPageSingle;
        this.popWindowRoot = popWindowRoot;
        this.scrollDirectionHorizontal = scrollDirectionHorizontal;
        this.scrollDirectionVertical = scrollDirectionVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupPdfBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Seven lookups share one exit. For example, if scroll_direction_horizontal is absent, the
        // first five succeed, id is left at R.id.scroll_direction_horizontal, and
        // scroll_direction_vertical is never checked.
        missingId: {
            id = R.id.action_page_continous;
            TextView actionPageContinous = ViewBindings.findChildViewById(rootView, id);
            if (actionPageContinous == null) {
                break missingId;
            }

            id = R.id.action_page_double;
            TextView actionPageDouble = ViewBindings.findChildViewById(rootView, id);
            if (actionPageDouble == null) {
                break missingId;
            }

            id = R.id.action_page_jump;
            TextView actionPageJump = ViewBindings.findChildViewById(rootView, id);
            if (actionPageJump == null) {
                break missingId;
            }

            id = R.id.action_page_single;
            TextView actionPageSingle = ViewBindings.findChildViewById(rootView, id);
            if (actionPageSingle == null) {
                break missingId;
            }

            // The result is typed as LinearLayout. A view with this id of another type causes a
            // ClassCastException at the assignment, not the missing-view error.
            id = R.id.pop_window_root;
            LinearLayout popWindowRoot = ViewBindings.findChildViewById(rootView, id);
            if (popWindowRoot == null) {
                break missingId;
            }

            id = R.id.scroll_direction_horizontal;
            TextView scrollDirectionHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (scrollDirectionHorizontal == null) {
                break missingId;
            }

            id = R.id.scroll_direction_vertical;
            TextView scrollDirectionVertical = ViewBindings.findChildViewById(rootView, id);
            if (scrollDirectionVertical == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new PopupPdfBinding((LinearLayout) rootView, actionPageContinous,
                    actionPageDouble, actionPageJump, actionPageSingle, popWindowRoot,
                    scrollDirectionHorizontal, scrollDirectionVertical);
        }
        // Reached only by a break, so id names exactly the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; a true attachToParent requires a non-null
        // parent for the addView call.
        View root = inflater.inflate(R.layout.popup_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

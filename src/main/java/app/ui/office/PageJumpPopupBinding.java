/*
 * Binds pop_page_layout: a LinearLayoutCompat root with four text views, found under
 * action_page_continous, action_page_jump, scroll_direction_horizontal and
 * scroll_direction_vertical, and an inner LinearLayoutCompat under pop_window_root. The inflate
 * overloads inflate the layout detached and pass it to bind. bind finds the five children by id in
 * a fixed order and builds the binding only when all of them exist. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.office;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garnelia.pdfviewer.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки pop_page_layout.
 */
public final class PageJumpPopupBinding implements ViewBinding {

    /**
     * Found under the id action_page_continous.
     */
    @NonNull
    public final AppCompatTextView continuousPageItem;

    @NonNull
    public final AppCompatTextView jumpPageItem;

    @NonNull
    public final AppCompatTextView horizontalDirectionItem;

    @NonNull
    public final AppCompatTextView verticalDirectionItem;

    /**
     * The view passed to bind, cast to LinearLayoutCompat; popWindowRoot comes from a separate
     * lookup.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat popWindowRoot;

    /**
     * Parameter order differs from field declaration order: popWindowRoot comes fourth, between
     * the jump item and the direction items, and bind passes its arguments in that same order.
     */
    public PageJumpPopupBinding(@NonNull LinearLayoutCompat root,
                             @NonNull AppCompatTextView continuousPageItem,
                             @NonNull AppCompatTextView jumpPageItem,
                                 @NonNull LinearLayoutCompat popWindowRoot,
                                 @NonNull AppCompatTextView horizontalDirectionItem,
                                 @NonNull AppCompatTextView verticalDirectionItem) {
        this.root = root;
        this.continuousPageItem = continuousPageItem;
        this.jumpPageItem = jumpPageItem;
        this.popWindowRoot = popWindowRoot;
        this.horizontalDirectionItem = horizontalDirectionItem;
        this.verticalDirectionItem = verticalDirectionItem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static PageJumpPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageJumpPopupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent only supplies layout params because attachToRoot is false; this keeps the
        // returned view the layout root that bind casts.
        View view = inflater.inflate(R.layout.pop_page_layout, parent, false);
        // Requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PageJumpPopupBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it holds the missing one, e.g.
        // R.id.scroll_direction_horizontal when only the two direction items are absent, since
        // that lookup comes first.
        int id;
        missingId:
        {
            id = R.id.action_page_continous;
            AppCompatTextView continuousPageItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (continuousPageItem == null) {
                break missingId;
            }
            id = R.id.action_page_jump;
            AppCompatTextView jumpPageItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (jumpPageItem == null) {
                break missingId;
            }
            id = R.id.pop_window_root;
            LinearLayoutCompat popWindowRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (popWindowRoot == null) {
                break missingId;
            }
            id = R.id.scroll_direction_horizontal;
            AppCompatTextView horizontalDirectionItem =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (horizontalDirectionItem == null) {
                break missingId;
            }
            id = R.id.scroll_direction_vertical;
            AppCompatTextView verticalDirectionItem =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalDirectionItem == null) {
                break missingId;
            }

            // Reached only when all five lookups return non-null views.
            return new PageJumpPopupBinding(
                    (LinearLayoutCompat) rootView,
                    continuousPageItem,
                    jumpPageItem,
                    popWindowRoot,
                    horizontalDirectionItem,
                    verticalDirectionItem
            );
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

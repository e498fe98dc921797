/*
 * Binds the fragment_bottom layout, whose LinearLayoutCompat root holds a container and a
 * RecyclerView. Both inflate overloads inflate the layout detached and pass the view to bind. bind
 * looks up bottom_menu_container and then menu_list, and throws NullPointerException with the
 * resource name of the first one missing.
 */
package app.ui.office;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.pdfviewer.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки fragment_bottom.
 */
public final class BottomMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat bottomMenuContainer;

    @NonNull
    public final RecyclerView menuList;

    /**
     * The view given to bind, cast to LinearLayoutCompat; bottomMenuContainer comes from its own
     * id lookup.
     */
    @NonNull
    public final LinearLayoutCompat root;

    public BottomMenuBinding(@NonNull LinearLayoutCompat root,
                              @NonNull LinearLayoutCompat bottomMenuContainer,
                              @NonNull RecyclerView menuList) {
        this.root = root;
        this.bottomMenuContainer = bottomMenuContainer;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from it
        // without adding the view; addView below does that only on request and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BottomMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a break leaves it at the missing view's id,
        // which the code after the block turns into a resource name for the message.
        int id;
        missingId:
        {
            id = R.id.bottom_menu_container;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.menu_list;
            RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            // Argument order matches the constructor: root first, then container, then list.
            return new BottomMenuBinding((LinearLayoutCompat) rootView, container, menuList);
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

/*
 * Turns the fragment_bottom layout into one object whose final fields point at its views: a header
 * holding an icon, file name and file size, plus a container and a RecyclerView. inflate builds
 * the view tree and passes it to bind. bind looks each view up by id in a fixed order and either
 * calls the constructor or throws with the name of the first missing id. getRoot then returns the
 * outer LinearLayoutCompat. Every instance only keeps references into the one tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelia.pdfviewer.R;

public final class FragmentBottomBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayoutCompat; bottomMenuContainer has the same type
     * but is a separate view found by id inside it.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat bottomMenuContainer;

    @NonNull
    public final RelativeLayout fileInfoContainer;

    @NonNull
    public final AppCompatTextView fileName;

    @NonNull
    public final AppCompatTextView fileSize;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView menuList;

    /**
     * Assigns each argument to its field with no checks; only bind verifies that every view was
     * actually found.
     */
    public FragmentBottomBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat bottomMenuContainer,
            @NonNull RelativeLayout fileInfoContainer,
            @NonNull AppCompatTextView fileName, @NonNull AppCompatTextView fileSize,
            @NonNull ConstraintLayout headerContainer, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView menuList) {
        this.root = rootView;
        this.bottomMenuContainer = bottomMenuContainer;
        this.fileInfoContainer = fileInfoContainer;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.headerContainer = headerContainer;
        this.icon = icon;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, while a non-null parent still provides layout params.
        // Attaching happens in the next step instead, so attachToParent true needs a non-null
        // parent or addView cannot be called.
        View root = inflater.inflate(R.layout.fragment_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every failed lookup leaves its id in id and breaks out of this block to the error code
        // below. A layout missing both file_name and icon therefore reports file_name, because it
        // is looked up first.
        missingId: {
            id = R.id.bottom_menu_container;
            LinearLayoutCompat bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuContainer == null) {
                break missingId;
            }

            id = R.id.file_info_container;
            RelativeLayout fileInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileInfoContainer == null) {
                break missingId;
            }

            id = R.id.file_name;
            AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.header_container;
            ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Last lookup: if only menu_list is absent, all six earlier views were found and the
            // error names menu_list.
            id = R.id.menu_list;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed; a root that is not a LinearLayoutCompat
            // fails here with ClassCastException.
            return new FragmentBottomBinding((LinearLayoutCompat) rootView, bottomMenuContainer,
                    fileInfoContainer, fileName, fileSize, headerContainer, icon, menuList);
        }
        // The numeric id becomes its resource name, for example one ending in id/menu_list, so the
        // message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

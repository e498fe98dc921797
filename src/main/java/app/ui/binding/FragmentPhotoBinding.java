/*
 * Binds the fragment_photo layout to three required children: a GifTextureView, a
 * GestureFrameLayout and a GestureImageView. inflate inflates the layout and hands the root to
 * bind. bind finds all three or throws a NullPointerException naming the missing one. The root is
 * cast to ConstraintLayout and kept as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garnelia.pdfviewer.R;

import pl.droidsonroids.gif.GifTextureView;

public final class FragmentPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final GifTextureView gifView;

    @NonNull
    public final GestureFrameLayout gifViewFrame;

    @NonNull
    public final GestureImageView imageView;

    public FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull GifTextureView gifView,
            @NonNull GestureFrameLayout gifViewFrame,
            @NonNull GestureImageView imageView) {
        this.root = rootView;
        this.gifView = gifView;
        this.gifViewFrame = gifViewFrame;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root itself. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it still holds the id of the
        // view that was null.
        int id;
        // All three checks are nested ifs with no break. A null at any level skips the rest and
        // falls out of the block to the throw. For example, a missing image_view leaves id at
        // R.id.image_view, and the message names that resource.
        missingId: {
            id = R.id.gif_view;
            GifTextureView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView != null) {
                id = R.id.gif_view_frame;
                GestureFrameLayout gifViewFrame = ViewBindings.findChildViewById(rootView, id);
                if (gifViewFrame != null) {
                    id = R.id.image_view;
                    GestureImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        // Reached only when all three lookups returned non-null. The cast throws
                        // ClassCastException if the layout root is not a ConstraintLayout.
                        return new FragmentPhotoBinding((ConstraintLayout) rootView, gifView,
                                gifViewFrame, imageView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the splash_bottom layout, a LinearLayout carrying a text view and a Material button, to
 * final fields. inflate produces the view tree and passes it to bind. bind looks up the two
 * children in order and builds the binding, or throws a NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView agreePrivacy;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Keeps the supplied views without checking them; bind calls this only once both lookups have
     * succeeded.
     */
    public SplashBottomBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView agreePrivacy, @NonNull MaterialButton nextButton) {
        this.root = rootView;
        this.agreePrivacy = agreePrivacy;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBottomBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If agree_privacy is present but next_button is not, id is R.id.next_button at the break,
        // so that resource name appears in the exception message.
        missingId: {
            id = R.id.agree_privacy;
            TextView agreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (agreePrivacy == null) {
                break missingId;
            }

            id = R.id.next_button;
            // Typed as MaterialButton, so a view with this id of another class fails with
            // ClassCastException at the assignment.
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new SplashBottomBinding((LinearLayout) rootView, agreePrivacy, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SplashBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.splash_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Turns the dialog_grant layout into one object whose final fields point at its required views.
 * Both inflate overloads inflate the layout and end in bind. Callers that already have a view from
 * this layout can call bind directly. bind finds each required child by id and passes them to the
 * constructor, or throws naming the first id it could not find. Each instance only holds
 * references into one view tree and shares no state with other instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.garnelia.pdfviewer.R;

public final class DialogGrantBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; getRoot hands back this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView allowPermission;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final MaterialButton grantButton;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LottieAnimationView turnOnAnimation;

    /**
     * Stores the views without checking them; bind is the path that ensures each one was found, so
     * direct callers must pass real views.
     */
    public DialogGrantBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView allowPermission,
            @NonNull ConstraintLayout content, @NonNull MaterialButton grantButton,
            @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
            @NonNull LottieAnimationView turnOnAnimation) {
        this.root = rootView;
        this.allowPermission = allowPermission;
        this.content = content;
        this.grantButton = grantButton;
        this.subTitle = subTitle;
        this.title = title;
        this.turnOnAnimation = turnOnAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGrantBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but a non-null parent still supplies layout
        // params for the root. Attaching is done by hand below, so passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_grant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGrantBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block to the error code after it, with id
        // still holding the id that was missing. Lookups run in a fixed order, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.allow_permission;
            AppCompatTextView allowPermission = ViewBindings.findChildViewById(rootView, id);
            if (allowPermission == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.grant_button;
            MaterialButton grantButton = ViewBindings.findChildViewById(rootView, id);
            if (grantButton == null) {
                break missingId;
            }

            id = R.id.sub_title;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.turn_on_animation;
            LottieAnimationView turnOnAnimation = ViewBindings.findChildViewById(rootView, id);
            if (turnOnAnimation == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new DialogGrantBinding((ConstraintLayout) rootView, allowPermission, content,
                    grantButton, subTitle, title, turnOnAnimation);
        }
        // Turns the numeric id into its full resource name, such as one ending in id/grant_button
        // when only the button is absent, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

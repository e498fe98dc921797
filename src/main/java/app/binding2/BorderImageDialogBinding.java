/*
 * Wraps the inflated border-image dialog layout and holds typed references to its width text field
 * and its set-default checkbox. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated root straight to bind. bind looks up each child by ID
 * and throws if any of them is absent.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BorderImageDialogBinding implements ViewBinding {

    @NonNull
    public final EditText borderWidth;

    @NonNull
    public final LinearLayout rootView;

    public BorderImageDialogBinding(@NonNull LinearLayout rootView2, @NonNull EditText borderWidth2, @NonNull CheckBox cbSetDefault) {
        this.rootView = rootView2;
        this.borderWidth = borderWidth2;
        this.setDefault = cbSetDefault;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BorderImageDialogBinding bind(@NonNull View rootView2) {
        // i always holds the ID of the view being looked up, so the exception below names the
        // first absent one. For example, if border_width is found but cbSetDefault is not, i
        // equals R.id.cbSetDefault when the throw runs.
        int i = R.id.border_width;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView2, i);
        if (editText != null) {
            i = R.id.cbSetDefault;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView2, i);
            if (checkBox != null) {
                // The root passed to bind must itself be a LinearLayout, or this cast throws
                // ClassCastException.
                return new BorderImageDialogBinding((LinearLayout) rootView2, editText, checkBox);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static BorderImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BorderImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the dialog's own root rather
        // than the parent, and bind can search it. A given parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_border_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final CheckBox setDefault;
}

/*
 * Binds the page-number dialog layout, holding three option radio buttons, a radio group and a
 * set-as-default checkbox. bind resolves the five children in order and throws on the first
 * missing one. inflate creates add_pgnum_dialog and delegates to bind. The root view is kept in a
 * field named root, and getRoot returns it typed as a RelativeLayout.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageNumberDialogBinding implements ViewBinding {
    @NonNull
    public final RadioButton pageNumOpt1;

    @NonNull
    public final RadioButton pageNumOpt2;

    @NonNull
    public final RadioButton pageNumOpt3;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CheckBox setAsDefault;

    public PageNumberDialogBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton pageNumOpt1, @NonNull RadioButton pageNumOpt2, @NonNull RadioButton pageNumOpt3, @NonNull RadioGroup radioGroup, @NonNull CheckBox setAsDefault) {
        this.root = rootView;
        this.pageNumOpt1 = pageNumOpt1;
        this.pageNumOpt2 = pageNumOpt2;
        this.pageNumOpt3 = pageNumOpt3;
        this.radioGroup = radioGroup;
        this.setAsDefault = setAsDefault;
    }

    @NonNull
    public static PageNumberDialogBinding bind(@NonNull View rootView) {
        // i tracks the ID currently being checked, so the exception message names the first
        // missing view. For example, if only the first two options exist, the message reports
        // page_num_opt3.
        int i = R.id.page_num_opt1;
        RadioButton pageNumOpt12 = (RadioButton) ViewBindings.findChildViewById(rootView, i);
        if (pageNumOpt12 != null) {
            i = R.id.page_num_opt2;
            RadioButton pageNumOpt22 = (RadioButton) ViewBindings.findChildViewById(rootView, i);
            if (pageNumOpt22 != null) {
                i = R.id.page_num_opt3;
                RadioButton pageNumOpt32 = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                if (pageNumOpt32 != null) {
                    i = R.id.radioGroup;
                    RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, i);
                    if (radioGroup2 != null) {
                        i = R.id.set_as_default;
                        CheckBox setAsDefault2 = (CheckBox) ViewBindings.findChildViewById(rootView, i);
                        if (setAsDefault2 != null) {
                            // Requires the root passed to bind to be a RelativeLayout, or the cast
                            // throws ClassCastException.
                            return new PageNumberDialogBinding((RelativeLayout) rootView, pageNumOpt12, pageNumOpt22, pageNumOpt32, radioGroup2, setAsDefault2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PageNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout
        // parameters while returning the dialog's own root, which bind searches for the children.
        View root2 = inflater.inflate(R.layout.add_pgnum_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

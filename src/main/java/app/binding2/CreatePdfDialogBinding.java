/*
 * Binds the create-PDF dialog layout to typed fields: a file-name box, a grayscale checkbox, a
 * password checkbox with its text field and wrapper layout, a container with a title view, and
 * four radio buttons named high, low, medium and original. inflate creates dialog_create_pdf and
 * hands the root to bind. bind resolves all eleven child views by ID in a fixed order and
 * constructs the binding only if every one is present. The object holds no other state than these
 * final view references.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnelia.pdfviewer.converter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreatePdfDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout compressContainer;

    @NonNull
    public final AppCompatTextView compressTitle;

    @NonNull
    public final AppCompatEditText fileName;

    @NonNull
    public final CheckBox grayScaleCb;

    /**
     * The layout's outermost view, returned by getRoot. bind fills it by casting the root it
     * receives to LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final CheckBox passwordProtection;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final RadioButton radioHigh;

    @NonNull
    public final RadioButton radioLow;

    @NonNull
    public final RadioButton radioMedium;

    @NonNull
    public final RadioButton radioOriginal;

    /**
     * Stores each view exactly as given and checks nothing, so bind is the path that ensures every
     * reference is non-null.
     */
    public CreatePdfDialogBinding(@NonNull LinearLayoutCompat rootView2, @NonNull ConstraintLayout compressContainer2, @NonNull AppCompatTextView compressTitle2, @NonNull AppCompatEditText fileName2, @NonNull CheckBox grayScaleCb2, @NonNull TextInputEditText password2, @NonNull CheckBox passwordProtection2, @NonNull TextInputLayout passwordLayout2, @NonNull RadioButton radioHigh2, @NonNull RadioButton radioLow2, @NonNull RadioButton radioMedium2, @NonNull RadioButton radioOriginal2) {
        this.rootView = rootView2;
        this.compressContainer = compressContainer2;
        this.compressTitle = compressTitle2;
        this.fileName = fileName2;
        this.grayScaleCb = grayScaleCb2;
        this.password = password2;
        this.passwordProtection = passwordProtection2;
        this.passwordLayout = passwordLayout2;
        this.radioHigh = radioHigh2;
        this.radioLow = radioLow2;
        this.radioMedium = radioMedium2;
        this.radioOriginal = radioOriginal2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreatePdfDialogBinding bind(@NonNull View rootView2) {
        // i is reassigned before each lookup, so when a null check fails it holds the ID of that
        // missing view. The lookups run in this order and stop at the first absent one. For
        // example, a layout lacking password_protection reports that ID even if later views such
        // as radio_high are also missing.
        int i = R.id.compress_container;
        ConstraintLayout compressContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, i);
        if (compressContainer2 != null) {
            i = R.id.compress_title;
            AppCompatTextView compressTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, i);
            if (compressTitle2 != null) {
                i = R.id.file_name;
                AppCompatEditText fileName2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView2, i);
                if (fileName2 != null) {
                    i = R.id.gray_scale_cb;
                    CheckBox grayScaleCb2 = (CheckBox) ViewBindings.findChildViewById(rootView2, i);
                    if (grayScaleCb2 != null) {
                        i = R.id.password;
                        TextInputEditText password2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, i);
                        if (password2 != null) {
                            i = R.id.password_protection;
                            CheckBox passwordProtection2 = (CheckBox) ViewBindings.findChildViewById(rootView2, i);
                            if (passwordProtection2 != null) {
                                i = R.id.passwordlayout;
                                TextInputLayout passwordLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView2, i);
                                if (passwordLayout2 != null) {
                                    i = R.id.radio_high;
                                    RadioButton radioHigh2 = (RadioButton) ViewBindings.findChildViewById(rootView2, i);
                                    if (radioHigh2 != null) {
                                        i = R.id.radio_low;
                                        RadioButton radioLow2 = (RadioButton) ViewBindings.findChildViewById(rootView2, i);
                                        if (radioLow2 != null) {
                                            i = R.id.radio_medium;
                                            RadioButton radioMedium2 = (RadioButton) ViewBindings.findChildViewById(rootView2, i);
                                            if (radioMedium2 != null) {
                                                i = R.id.radio_original;
                                                RadioButton radioOriginal2 = (RadioButton) ViewBindings.findChildViewById(rootView2, i);
                                                if (radioOriginal2 != null) {
                                                    // This line is reached only when all eleven lookups
                                                    // succeeded. The cast requires the root itself to be
                                                    // a LinearLayoutCompat.
                                                    return new CreatePdfDialogBinding((LinearLayoutCompat) rootView2, compressContainer2, compressTitle2, fileName2, grayScaleCb2, password2, passwordProtection2, passwordLayout2, radioHigh2, radioLow2, radioMedium2, radioOriginal2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only after a failed null check. getResourceName turns the numeric ID left
        // in i into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static CreatePdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without parent layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatePdfDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root, which
        // bind needs. The parent, when given, only supplies layout parameters. Attaching is done
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_create_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

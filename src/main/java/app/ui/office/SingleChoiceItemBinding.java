/*
 * Binds select_dialog_singlechoice, a layout whose root is a single CheckedTextView. bind does no
 * child lookups: it casts the root and stores it in both fields, so firstChoice, secondChoice and
 * getRoot all refer to the same view.
 */
package app.ui.office;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.garnelia.pdfviewer.office.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * Хранилище представлений для разметки select_dialog_singlechoice.
 */
public final class SingleChoiceItemBinding implements ViewBinding {

    @NonNull
    public final CheckedTextView firstChoice;

    /**
     * Same object as firstChoice, because bind passes the one view twice.
     */
    @NonNull
    public final CheckedTextView secondChoice;

    public SingleChoiceItemBinding(@NonNull CheckedTextView firstChoice, @NonNull CheckedTextView secondChoice) {
        this.firstChoice = firstChoice;
        this.secondChoice = secondChoice;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return firstChoice;
    }

    @NonNull
    public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Detached inflation returns the CheckedTextView itself, which bind casts; attaching
        // happens afterwards, only on request, and needs a non-null parent.
        View view = inflater.inflate(R.layout.select_dialog_singlechoice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SingleChoiceItemBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // is not a CheckedTextView throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");

        CheckedTextView content = (CheckedTextView) rootView;

        return new SingleChoiceItemBinding(content, content);
    }

}

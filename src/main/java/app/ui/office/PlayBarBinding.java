/*
 * Binds the views of play_top_bar, which has two entry points. inflate adds the layout's contents
 * to the given parent and then binds the parent itself, so root becomes that parent. bind can also
 * be called on an existing view, as OfficeActivityBinding does with the view found under play_bar.
 * bind finds four children by id in a fixed order and throws NullPointerException naming the first
 * one missing.
 */
package app.ui.office;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garnelia.pdfviewer.office.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Хранилище представлений для разметки play_top_bar.
 */
public final class PlayBarBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView fullScreenButton;

    @NonNull
    public final LinearLayoutCompat playBarRoot;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView rotateButton;

    /**
     * Typed as View rather than a layout class, because bind stores whatever view it is given
     * without a cast.
     */
    @NonNull
    public final View root;

    /**
     * Parameter order is root, full screen, play, bar root, rotate, and bind follows it; fields
     * are assigned by name, so their order in the body does not matter.
     */
    public PlayBarBinding(@NonNull View root,
                           @NonNull AppCompatImageView fullScreen,
                           @NonNull AppCompatImageView play,
                           @NonNull LinearLayoutCompat playBarRoot,
                           @NonNull AppCompatImageView rotate) {
        this.root = root;
        this.fullScreenButton = fullScreen;
        this.playBarRoot = playBarRoot;
        this.playButton = play;
        this.rotateButton = rotate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlayBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message parent when no parent is given, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so the inflated views become children of
        // parent and the call's return value is not needed.
        inflater.inflate(R.layout.play_top_bar, parent);
        // Binds parent rather than an inflated view, so the lookups below search under parent,
        // where the play bar's views now sit.
        return bind(parent);
    }

    @NonNull
    public static PlayBarBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it names the missing view for the message
        // below.
        int id;
        missingId:
        {
            id = R.id.full_screen;
            AppCompatImageView fullScreenButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenButton == null) {
                break missingId;
            }
            id = R.id.play;
            AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.play_bar_root;
            LinearLayoutCompat playBarRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (playBarRoot == null) {
                break missingId;
            }
            id = R.id.rotate;
            AppCompatImageView rotateButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            return new PlayBarBinding(rootView, fullScreenButton, playButton, playBarRoot, rotateButton);
        }
        // Обязательное представление с идентификатором id не найдено.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

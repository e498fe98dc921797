package app.binding;

import OooO0oo.o000O000_2;
import OooO0oo.o000Oo0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltatec.freddie.photoeditor.R;

import o00O.OooO0OO_2;
import o00O.OooO0o_2;

/**
 * Holds the views of menu_item. The layout root must be a RelativeLayout.
 */
public final class MenuItemBinding implements OooO0OO_2 {
    @o000O000_2
    public final TextView nameText;

    @o000O000_2
    public final RelativeLayout rootView;

    public MenuItemBinding(@o000O000_2 RelativeLayout rootView, @o000O000_2 TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    /**
     * Only tv_name is required. A null lookup result throws NullPointerException naming that ID.
     */
    @o000O000_2
    public static MenuItemBinding bind(@o000O000_2 View rootView) {
        // A failed lookup breaks out with the ID of the missing view.
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView nameText = OooO0o_2.OooO00o(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new MenuItemBinding((RelativeLayout) rootView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @o000O000_2
    public static MenuItemBinding inflate(@o000O000_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o000O000_2
    public static MenuItemBinding inflate(@o000O000_2 LayoutInflater inflater, @o000Oo0_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @o000O000_2
    public RelativeLayout getRoot() {
        return rootView;
    }
}

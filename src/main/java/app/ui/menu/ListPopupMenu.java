/*
 * Shows a dropdown popup of text rows below an anchor view and reports which row was tapped. The
 * constructor builds a ListView wired to the inner adapter and to this object as its click
 * listener. setItems swaps the backing list and tells the adapter to redraw. show creates a single
 * PopupWindow on first use and reuses it afterwards. A tap dismisses the popup, then passes the
 * row position to the optional listener.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltatec.freddie.photoeditor.R;

import java.util.List;

public class ListPopupMenu implements AdapterView.OnItemClickListener {

    public static class Item {
        public final int index;
        public final String title;
        public final Bitmap icon;

        public Item(int index, String title) {
            this.index = index;
            this.title = title;
            this.icon = null;
        }

        /**
         * Items built with an icon all get index 0, so index cannot tell them apart.
         */
        public Item(Bitmap icon, String title) {
            this.index = 0;
            this.icon = icon;
            this.title = title;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }
    }

    public PopupWindow popupWindow;
    public ListView listView;
    public List<Item> items;
    public OnItemSelectedListener listener;

    public BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            // A null list counts as zero rows, so the menu can be built and shown before setItems
            // is called without getView touching the list.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused and a new one is inflated only when none is given;
                // passing false leaves adding the row to the ListView.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
            }
            String title = items.get(position).getTitle();
            TextView tvName = (TextView)convertView.findViewById(R.id.tv_name);
            tvName.setText(title);
            return convertView;
        }
    };

    public ListPopupMenu(Context context) {
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        initListView();
    }

    public void initListView() {
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
    }

    public void setItems(List<Item> items) {
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchorView) {
        // A second show while the popup is open does nothing, so an open popup is not moved to a
        // new anchor.
        if (popupWindow != null && popupWindow.isShowing()) return;

        if (popupWindow == null) {
            // 160dp is converted to pixels for the anchor's display, e.g. at density 2.0 this
            // gives 320 px; the height wraps the list content.
            int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, anchorView.getResources().getDisplayMetrics()));
            popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }

        popupWindow.showAsDropDown(anchorView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before the listener runs; the value passed on is the list
        // position, not the Item's index field.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(int index);
    }
}

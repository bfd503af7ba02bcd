/*
 * Feeds a popup list of Menuitems. Each row shows the item's image resource and the text from
 * getPrivacypolicy. Rows are reused through convertView, so every field is set again on each call.
 */
package com.eltavel.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.android.Menuitems;
import com.eltavel.android.R;

import java.util.List;

public class ListPopupWindowAdapter extends BaseAdapter {
    private Context context;
    private List<Menuitems> menuItems;

    public ListPopupWindowAdapter(Context context, List<Menuitems> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Menuitems getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to reuse. A reused row keeps its old
        // contents until they are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_menu, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.popup_menu_image);
        TextView text = convertView.findViewById(R.id.popup_menu_text);
        image.setImageResource(getItem(position).getImageRes());
        text.setText(getItem(position).getPrivacypolicy());
        return convertView;
    }
}

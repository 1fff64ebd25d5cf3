/*
 * Feeds a list of strings to a list view as single-text rows, inflating a row only when no
 * recycled view is offered and otherwise reusing the holder stored in the view's tag.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;

import java.util.List;

/**
 * Adapter showing strings in a single-text row layout, used by PopupListUtil.
 */
final class ItemAdapter extends BaseAdapter {
    final Context context;
    final List<String> items;

    ItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list shows zero rows, so getItem and getView are then never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so an id refers to a slot, not to a particular string.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            // First use of this row view: inflate the layout, look up the text view once and keep
            // the holder in the tag for later reuse.
            holder = new ViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.list_item_string, group, false);
            holder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // String.valueOf turns a null entry into the text "null" instead of throwing.
        holder.textView.setText(String.valueOf(items.get(index)));
        return view;
    }
}

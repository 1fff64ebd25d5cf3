/*
 * List adapter that shows one string per row in the list_item_string layout, using the list
 * returned by ListUtils.removeNulls. Rows are recycled: a new row gets an ItemViewHolder stored as
 * its tag, and a recycled row takes its holder back from the tag before its text is set.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.ListUtils;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {
    Context context;
    List<String> items;
    int gravity;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = ListUtils.removeNulls(items);
        this.gravity = Gravity.CENTER;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return getItemText(index);
    }

    private String getItemText(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so ids follow positions, not items.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup group) {
        ItemViewHolder holder;
        if (view == null) {
            holder = new ItemViewHolder(this);
            // Inflated without a parent, so the layout params on the root of the XML layout are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_string, null, false);
            holder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }

        holder.textView.setText(getItemText(index));
        return view;
    }
}

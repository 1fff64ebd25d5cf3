/*
 * Lists OptionItem entries in one of three row styles, chosen by each item's checked flag and
 * code. Checked rows show the title, summary and arrow. Unchecked rows with a code show the title
 * and an icon loaded through UiUtil from that code. All other rows show the title and summary
 * only. isEnabled uses the same two fields, so only some rows respond to taps. Views are cached in
 * a CardHolder tag and rebound on every call.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.UiUtil;

import java.util.List;

public final class MessageListAdapter extends BaseAdapter {
    /**
     * Null until setItems is called, and getCount returns 0 while it is null.
     */
    private List<OptionItem> items;
    private Context context;

    public MessageListAdapter(Context context) {
        this.items = null;
        this.context = context;
    }

    /**
     * Takes a raw List and stores it as the OptionItem list, so its entries are expected to be
     * OptionItem instances. The list view is then told to redraw.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    public final OptionItem itemAt(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    /**
     * Rows with a code are always enabled. Rows without one are enabled only when checked, so a
     * codeless unchecked row cannot be tapped.
     */
    @Override
    public final boolean isEnabled(int position) {
        boolean ret = true;
        OptionItem optionItem = itemAt(position);
        if(TextUtils.isEmpty(optionItem.code)) {
            ret = optionItem.checked;
        }
        return ret;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rootView = null;
        CardHolder viewHolder = null;
        OptionItem optionItem = itemAt(position);

        if (convertView == null || convertView.getTag() == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.message_list_item, parent, false);

            viewHolder = new CardHolder(this);
            viewHolder.rootView = rootView;
            viewHolder.titleView = (TextView) rootView.findViewById(R.id.title);
            viewHolder.subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
            viewHolder.iconView = (ImageView) rootView.findViewById(R.id.icon);
            viewHolder.arrowView = (ImageView) rootView.findViewById(R.id.arrow);

            rootView.setTag(viewHolder);

        } else {
            rootView = convertView;
            viewHolder = (CardHolder) rootView.getTag();
        }

        // The background is reapplied on every bind so a recycled row starts from the same
        // drawable.
        viewHolder.rootView.setBackgroundResource(R.drawable.message_list_item_background);
        // Each branch sets the visibility of every optional view it uses, so a recycled row does
        // not keep the arrow, subtitle or icon of its earlier style.
        if (optionItem.checked) {
            viewHolder.titleView.setText(optionItem.title);
            
            viewHolder.arrowView.setVisibility(View.VISIBLE);

            viewHolder.subtitleView.setText(optionItem.summary);
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            
            viewHolder.iconView.setVisibility(View.GONE);
            
        } else {
            if(!TextUtils.isEmpty(optionItem.code)) {
                viewHolder.titleView.setText(optionItem.title);
                
                viewHolder.arrowView.setVisibility(View.GONE);

                viewHolder.subtitleView.setVisibility(View.GONE);
                
                viewHolder.iconView.setVisibility(View.VISIBLE);
                // The code string is passed to UiUtil.loadImage as the image source for the icon.
                UiUtil.loadImage(viewHolder.iconView, optionItem.code);
                
            } else {
                viewHolder.titleView.setText(optionItem.title);

                viewHolder.subtitleView.setText(optionItem.summary);
                viewHolder.subtitleView.setVisibility(View.VISIBLE);

                viewHolder.arrowView.setVisibility(View.GONE);

                viewHolder.iconView.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

}

/*
 * Supplies a list view with one row per recommended customer. Each row's four text views are
 * cached in a CustomerViewHolder that is stored as the row's tag. Callers replace the data through
 * setItems, which triggers a redraw. The list view then calls getCount and getView for each
 * visible position, and getView rebinds recycled rows through the cached holder instead of
 * searching the layout again.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.RecommendedCustomer;

import java.util.ArrayList;
import java.util.List;

public final class CustomerAdapter extends BaseAdapter {
    private Context context;
    
    /**
     * Public and replaced by setItems. It may be null, which getCount treats as zero rows.
     */
    public List<RecommendedCustomer> items;
    
    public CustomerAdapter(Context context) {
        this.items = new ArrayList<RecommendedCustomer>();
        this.context = context;
    }
    
    /**
     * Keeps the caller's list object itself, so later changes to it appear only after another
     * notify. notifyDataSetChanged makes the list view ask again for the count and the rows.
     */
    public final void setItems(List<RecommendedCustomer> items) {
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

    private RecommendedCustomer itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CustomerViewHolder viewHolder = null;
        RecommendedCustomer recommendedCustomer = itemAt(position);
        
        // A recycled view without a holder tag cannot be bound through cached references, so it is
        // handled like no view and a fresh row is inflated.
        if(convertView == null || convertView.getTag() == null) {
            viewHolder = new CustomerViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.recommend_customer_list_item, parent, false);
            
            viewHolder.usernameText = (TextView) convertView.findViewById(R.id.customerNameText);
            viewHolder.telephoneText = (TextView) convertView.findViewById(R.id.telephoneText);
            viewHolder.checkTimeText = (TextView) convertView.findViewById(R.id.checkTimeText);
            viewHolder.authStateText = (TextView) convertView.findViewById(R.id.statusBadge);

            convertView.setTag(viewHolder);
            
        } else {
            viewHolder = (CustomerViewHolder) convertView.getTag();
        }
        
        // For a null entry, binding is skipped and the row's text views are not touched.
        if(recommendedCustomer != null) {
            viewHolder.usernameText.setText(recommendedCustomer.getUsername());
            viewHolder.telephoneText.setText(recommendedCustomer.getTelephone());
            viewHolder.checkTimeText.setText(recommendedCustomer.getCheckTime());
            viewHolder.authStateText.setText(recommendedCustomer.getAuthState());
        }
        
        return convertView;
    }

}

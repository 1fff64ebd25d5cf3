/*
 * Lists salary change entries, each row showing the entry's creation time, its change value
 * formatted by MoneyUtils, and its reason. Data arrives through setItems, which filters it with
 * ListUtils before storing it and redrawing. getView reuses rows through a SalaryViewHolder kept
 * as the row tag.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public final class SalaryAdapter extends BaseAdapter {
    private Context context;
    
    /**
     * Public. setItems replaces it with the list returned by ListUtils.removeNulls, and getCount
     * treats null as empty.
     */
    public List<SalaryHomeTotalFloatList> items;

    public SalaryAdapter(Context context) {
        this.items = new ArrayList<SalaryHomeTotalFloatList>();
        this.context = context;
    }

    public final void setItems(List<SalaryHomeTotalFloatList> items) {
        // Stores the result of ListUtils.removeNulls, not the caller's list, and then tells the
        // list view to redraw.
        this.items = ListUtils.removeNulls(items);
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

    public final SalaryHomeTotalFloatList itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SalaryViewHolder viewHolder = null;
        SalaryHomeTotalFloatList salaryHomeTotalFloatList = itemAt(position);

        // A recycled view that lacks a holder tag is replaced by a new row.
        if(convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.salary_home_total_float_list_item, parent, false);
            viewHolder = new SalaryViewHolder();
            viewHolder.root = convertView.findViewById(R.id.container);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            viewHolder.valueText = (TextView) convertView.findViewById(R.id.valueText);
            viewHolder.reasonText = (TextView) convertView.findViewById(R.id.reasonText);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SalaryViewHolder) convertView.getTag();
        }
        
        // Binding is skipped for a null entry.
        if(salaryHomeTotalFloatList != null) {
            viewHolder.dateText.setText(salaryHomeTotalFloatList.getCreateTime());
            viewHolder.valueText.setText(MoneyUtils.formatAmount(salaryHomeTotalFloatList.getChangeValue()));
            viewHolder.reasonText.setText(salaryHomeTotalFloatList.getChangeReason());
        }
        return convertView;
    }

}

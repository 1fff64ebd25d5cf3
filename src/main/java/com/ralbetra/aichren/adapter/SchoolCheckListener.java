/*
 * Selects or deselects every item of one school when that school's header checkbox is tapped. It
 * updates each item's flag, selectedItems and the adapter's selectedSchoolCodes, then redraws the
 * list so rows and headers are repainted from that shared state.
 */
package com.ralbetra.aichren.adapter;

import android.util.Log;
import android.view.View;

import com.ralbetra.aichren.model.ContractManagementItem;

import java.util.Iterator;

final class SchoolCheckListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractViewHolder holder;
    final ContractManagementItem item;

    SchoolCheckListener(ContractAdapter adapter, ContractViewHolder holder, ContractManagementItem contractManagementItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = contractManagementItem;
    }

    @Override
    public final void onClick(View v) {
        // When onClick runs, the checkbox already reports its new state.
        if (this.holder.schoolCheck.isChecked()) {
            Iterator<ContractManagementItem> iter = this.adapter.items.iterator();
            while (iter.hasNext()) {
                ContractManagementItem item = iter.next();
                // Schools are matched here by name, while headers and selectedSchoolCodes use the
                // school code, so two codes with one name select together.
                if (!item.isChecked() && item.getSchoolName().equals(this.item.getSchoolName())) {
                    // Already-checked items are skipped, so selectedItems gains no duplicates.
                    this.adapter.selectedItems.add(item);
                    item.setChecked(true);
                }
            }
            Log.i("AdapterLog", this.item.getSchoolCode()+"-------");
            this.adapter.selectedSchoolCodes.add(this.item.getSchoolCode());
            this.adapter.notifyDataSetChanged();
        } else {
            // Iterating the copy-on-write list over a snapshot allows removal inside the loop.
            Iterator<ContractManagementItem> iter = this.adapter.selectedItems.iterator();
            while (iter.hasNext()) {
            	ContractManagementItem item = iter.next();
                if (item.isChecked() && item.getSchoolName().equals(this.item.getSchoolName())) {
                    this.adapter.selectedItems.remove(item);
                    item.setChecked(false);
                }
            }
            // Removing the code makes the next header bind leave this school's checkbox unticked.
            this.adapter.selectedSchoolCodes.remove(this.item.getSchoolCode());
            this.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Keeps one item's check state in sync with the adapter. A tick marks the item and adds it to
 * selectedItems once. An untick removes every selected entry with the same id and clears its flag.
 * Either way the list is redrawn, so getView repaints the checkbox from the item's state.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;

import com.ralbetra.aichren.model.ContractManagementItem;

import java.util.Iterator;

final class ItemCheckListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractViewHolder holder;
    final ContractManagementItem item;

    ItemCheckListener(ContractAdapter adapter, ContractViewHolder holder, ContractManagementItem contractManagementItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = contractManagementItem;
    }

    @Override
    public final void onClick(View v) {
        // The checkbox has already toggled when onClick runs, so isChecked reports the new state.
        if (this.holder.itemCheck.isChecked()) {
            // The isChecked guard keeps an item from being added to selectedItems twice.
            if (!this.item.isChecked()) {
                this.adapter.selectedItems.add(this.item);
                this.item.setChecked(true);
            }
            this.adapter.notifyDataSetChanged();
        } else {
            // The copy-on-write iterator walks a snapshot, so removing from the same list inside
            // the loop does not throw.
            Iterator<ContractManagementItem> iter = this.adapter.selectedItems.iterator();
            while (iter.hasNext()) {
            	ContractManagementItem item = iter.next();
                // The match is by id, so an equal-id entry stored as a different object is also
                // removed.
                if (item.isChecked() && item.getId().equals(this.item.getId())) {
                    this.adapter.selectedItems.remove(item);
                    item.setChecked(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Handles a tap on a school header's action button for contract types 1 and 2. It collects the
 * checked items whose school code matches the tapped header and opens ChangeMianqianPersonActivity
 * with them. The adapter's shared buqianList is cleared and refilled on every click, so it holds
 * only the latest tap's selection.
 */
package com.ralbetra.aichren.adapter;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.activity.ChangeMianqianPersonActivity;
import com.ralbetra.aichren.model.ContractManagementItem;

import java.io.Serializable;

final class BuqianListClickListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractManagementItem item;

    BuqianListClickListener(ContractAdapter adapter, ContractManagementItem contractManagementItem) {
        this.adapter = adapter;
        this.item = contractManagementItem;
    }

    @Override
    public final void onClick(View v) {
        // Clearing first drops items gathered by any earlier click, including clicks on another
        // school's header.
        this.adapter.buqianList.clear();
        Intent intent = new Intent(this.adapter.context, ChangeMianqianPersonActivity.class);

        for (ContractManagementItem contractManagementItem : this.adapter.selectedItems) {
            if (contractManagementItem.getSchoolCode().equals(this.item.getSchoolCode())) {
                this.adapter.buqianList.add(contractManagementItem);
            }
        }

        // If nothing in this school is checked, the click does nothing and no activity starts.
        if (this.adapter.buqianList.size() > 0) {
            // CopyOnWriteArrayList is Serializable, but its elements must be serializable too for
            // the extra to be written.
            intent.putExtra("buqian_list", (Serializable) this.adapter.buqianList);
            intent.putExtra("update_buqian", true);
            this.adapter.context.startActivity(intent);
        }
    }
}

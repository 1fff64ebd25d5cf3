/*
 * Handles a tap on a school header's action button when contractType is 3, with the same behaviour
 * as the types 1 and 2 listener. It gathers the checked items that share the header's school code
 * into the adapter's buqianList and opens ChangeMianqianPersonActivity with them, flagged with
 * "update_buqian".
 */
package com.ralbetra.aichren.adapter;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.activity.ChangeMianqianPersonActivity;
import com.ralbetra.aichren.model.ContractManagementItem;

import java.io.Serializable;

final class BuqianPersonClickListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractManagementItem item;

    BuqianPersonClickListener(ContractAdapter adapter, ContractManagementItem contractManagementItem) {
        this.adapter = adapter;
        this.item = contractManagementItem;
    }

    @Override
    public final void onClick(View v) {
        // The shared list is reset here, so each click sends only the current school's checked
        // items.
        this.adapter.buqianList.clear();
        Intent intent = new Intent(this.adapter.context, ChangeMianqianPersonActivity.class);

        for (ContractManagementItem contractManagementItem : this.adapter.selectedItems) {
            if (contractManagementItem.getSchoolCode().equals(this.item.getSchoolCode())) {
                this.adapter.buqianList.add(contractManagementItem);
            }
        }

        // An empty match, such as a school with no checked rows, leaves the click without effect.
        if (this.adapter.buqianList.size() > 0) {
            intent.putExtra("buqian_list", (Serializable) this.adapter.buqianList);
            intent.putExtra("update_buqian", true);
            this.adapter.context.startActivity(intent);
        }
    }
}

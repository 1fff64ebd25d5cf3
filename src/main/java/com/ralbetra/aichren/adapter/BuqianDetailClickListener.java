/*
 * Opens ReMianqianDetailActivity for a single contract row, passing that row's id under the
 * "buqiantask_id" extra; ContractAdapter sets it on a row's content area only when its
 * contractType is 3.
 */
package com.ralbetra.aichren.adapter;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.activity.ReMianqianDetailActivity;
import com.ralbetra.aichren.model.ContractManagementItem;

final class BuqianDetailClickListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractManagementItem item;

    BuqianDetailClickListener(ContractAdapter adapter, ContractManagementItem contractManagementItem) {
        this.adapter = adapter;
        this.item = contractManagementItem;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's stored context both builds this intent and starts the activity.
        Intent intent = new Intent(this.adapter.context, ReMianqianDetailActivity.class);
        intent.putExtra("buqiantask_id", this.item.getId());
        this.adapter.context.startActivity(intent);
    }
}

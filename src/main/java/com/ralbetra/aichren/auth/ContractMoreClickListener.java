/*
 * Opens the contract statistics detail screen when its view is clicked. The intent is built on the
 * owning fragment's activity and started through the fragment itself.
 */
package com.ralbetra.aichren.auth;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.activity.ContractStatisticsMoreActivity;

final class ContractMoreClickListener implements View.OnClickListener {
    final StatisticsFragment owner;

    ContractMoreClickListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.getActivity(), ContractStatisticsMoreActivity.class);
        this.owner.startActivity(intent);
    }
}

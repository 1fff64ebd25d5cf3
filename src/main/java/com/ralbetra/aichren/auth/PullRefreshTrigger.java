/*
 * Forwards a pull-to-refresh gesture from the widget listener to the contract management
 * fragment's own onRefresh.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.widget.PullRefreshListener;

final class PullRefreshTrigger implements PullRefreshListener {
    final ContractManagementFragment owner;

    PullRefreshTrigger(ContractManagementFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.onRefresh();
    }
}

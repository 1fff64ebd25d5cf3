/*
 * Applies a contract list response on the handler's thread. It records the paging counts and the
 * total shown in totalCountText, replaces the adapter's items for page 1 or appends later pages,
 * and then sets emptyView from the adapter count.
 */
package com.ralbetra.aichren.auth;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralbetra.aichren.adapter.ContractAdapter;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.ContractManagementItem;
import com.ralbetra.aichren.model.ContractManagementList;

import java.util.List;

final class ContractManagementMessageHandler implements Handler.Callback {

    final ContractManagementFragment fragment;

    ContractManagementMessageHandler(ContractManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Uses the activity cached in onCreate(), so results arriving after it finishes are dropped.
        if (fragment.activity == null || fragment.activity.isFinishing()) {
            return false;
        }
        ResultContainer result = (ResultContainer) msg.obj;
        if (result != null) {
            ContractManagementList data = (ContractManagementList) result.getData();
            List<ContractManagementItem> items = data.getRows();
            fragment.currentPage = data.getPage();
            fragment.totalPages = data.getTotal();
            fragment.totalRecords = data.getRecords();
            // The total is the server's record count, not the number of rows loaded so far; with
            // 37 records and 10 loaded it still shows 37.
            fragment.totalCountText.setText("合计:" + fragment.totalRecords + "份");
            if (fragment.contractAdapter != null) {
                if (fragment.currentPage == 1) {
                    fragment.contractAdapter.setItems(items);
                } else {
                    ContractAdapter contractAdapter = fragment.contractAdapter;
                    contractAdapter.items.addAll(items);
                    contractAdapter.notifyDataSetChanged();
                }
            }
            // The empty view is set here directly because no DataSetObserver is registered on the
            // sticky-header adapter.
            int count = fragment.contractAdapter.getCount();
            fragment.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        return false;
    }
}

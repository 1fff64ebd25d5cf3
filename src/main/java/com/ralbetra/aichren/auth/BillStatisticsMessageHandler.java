/*
 * Applies a bill statistics Result on the handler's thread. It drops the message once the activity
 * is gone and copies the page counters into the fragment. It hands summary totals to a host
 * activity that implements BillTotalsCallback, and it replaces or extends the adapter's list.
 */
package com.ralbetra.aichren.auth;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.adapter.BusinessAdapter;
import com.ralbetra.aichren.model.PagedList;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.MoneyUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 解析数据，更新UI
 */
final class BillStatisticsMessageHandler implements Handler.Callback {

    final BillStatisticsFragment fragment;

    BillStatisticsMessageHandler(BillStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return false;
        }
        Result result = (Result) msg.obj;
        if (result != null) {
            PagedList data = (PagedList) result.getData();
            fragment.currentPage = data.getPage();
            // These counters drive canLoadMore in the fragment.
            fragment.totalPages = data.getTotal();

            final android.support.v4.app.FragmentActivity activity = fragment.getActivity();
            // The summary figures are pushed to the activity only when it implements BillTotalsCallback.
            if (activity instanceof BillTotalsCallback) {
                String ordersNum = (String) result.getData("orders_num");
                // Both totals are unboxed, so the result must carry them as non-null Long values
                // before MoneyUtils formats them.
                long commission = (Long) result.getData("total_commission");
                long amount = (Long) result.getData("total_money");
                ((BillTotalsCallback) activity).showTotals(ordersNum,
                        MoneyUtils.formatAmount(commission), MoneyUtils.formatAmount(amount));
            }

            if (fragment.businessAdapter != null) {
                BusinessAdapter businessAdapter = fragment.businessAdapter;
                // Page 1 replaces the list and later pages are appended in order, so 10 rows on
                // page 1 and then 10 on page 2 give 20.
                if (fragment.currentPage == 1) {
                    businessAdapter.businesses = data;
                } else {
                    List items = businessAdapter.businesses;
                    Iterator iterator = data.iterator();
                    while (iterator.hasNext()) {
                        items.add(iterator.next());
                    }
                }
                businessAdapter.notifyDataSetChanged();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

/*
 * Paged bill statistics list. onCreate reads the statistics type and the search time range from
 * the arguments. loadPage sends a request for that type and range with callback; the response is
 * posted to handler and applied by BillStatisticsMessageHandler, which writes currentPage and
 * totalPages. canLoadMore uses those counters and the loading flag, which callback clears in
 * onFinish. Clicking a row's action view shows a dialog with two fields of the Business held in
 * that view's tag.
 */
package com.ralbetra.aichren.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.BusinessAdapter;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.BusinessParser;
import com.ralbetra.aichren.model.Business;
import com.ralbetra.aichren.model.OrderSearchTime;

/**
 * 账单统计列表
 */
public final class BillStatisticsFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Null when the type argument is missing, through the -1 default in onCreate; otherwise it
     * selects the request in loadPage.
     */
    private Integer statType = 0;
    BusinessAdapter businessAdapter = null;
    private OrderSearchTime searchTime = null;
    int currentPage;
    int totalPages;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so results
     * posted by callback are handled on that thread.
     */
    Handler handler = new Handler(new BillStatisticsMessageHandler(this));
    boolean loading = false;
    private HttpCallBack_old callback = new BillStatisticsCallBack(this, new BusinessParser());

    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadPage(1);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statType = getArguments().getInt("type", -1);
        if (statType == -1) {
            statType = null;
        }
        searchTime = (OrderSearchTime) getArguments().getSerializable("time");
    }

    @Override
    protected void setupListView() {
        super.setupListView();
    }

    @Override
    public BaseAdapter createAdapter() {
        if (businessAdapter == null) {
            businessAdapter = new BusinessAdapter(getActivity(), this);
        }
        return businessAdapter;
    }

    @Override
    public boolean canLoadMore() {
        // currentPage stays 0 until the first response arrives, so nothing more loads before page
        // 1. For example, page 2 of 5 allows a load, but page 5 of 5 does not.
        return !loading && currentPage > 0 && currentPage < totalPages;
    }

    @Override
    public void loadPage(int pageIndex) {
        loading = true;
        // Only types 1, 2 and 3 send a request, each passing its own number as the statistics
        // type; no other value reaches the server.
        switch (statType) {
            case 1:
                HttpRequest.getBillStatistics(pageIndex,
                        searchTime.getStartTime(), searchTime.getEndTime(),
                        1, callback);
                break;
            case 2:
                HttpRequest.getBillStatistics(pageIndex,
                        searchTime.getStartTime(), searchTime.getEndTime(),
                        2, callback);
                break;
            case 3:
                HttpRequest.getBillStatistics(pageIndex,
                        searchTime.getStartTime(), searchTime.getEndTime(),
                        3, callback);
                break;
        }
    }

    @Override
    public void loadMore() {
        // The bottom progress bar is hidden again by callback.onFinish.
        progressBar.setVisibility(View.VISIBLE);
        loadPage(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadPage(1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action) {
            // The tag must hold the Business for the clicked row.
            Business business = (Business) v.getTag();
            android.support.v4.app.FragmentActivity activity = getActivity();
            StringBuilder builder = new StringBuilder();
            builder.append("面签人: ").append(business.getMqname()).append("\n");
            builder.append("爱创码: ").append(business.getReccode());
            Dialog dialog = new Dialog(activity, R.style.AhlanDialog);
            dialog.setCancelable(true);
            dialog.setTitle(null);
            dialog.setCanceledOnTouchOutside(true);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_reccode, null);
            TextView textView = (TextView) contentView.findViewById(R.id.text_msg);
            textView.setText(builder.toString());
            dialog.setContentView(contentView);
            dialog.show();
        }
    }
}

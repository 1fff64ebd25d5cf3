/*
 * Shows notices of one type, read from the fragment arguments, in a pull-to-refresh list. Paging
 * is off, so every refresh fetches the whole list through NoticeListCallBack. Tapping a row shows
 * the loading dialog and fetches that notice's detail, which NoticeDetailCallBack opens. The
 * adapter and host activity are kept in package fields so both callbacks can reach them.
 */
package com.ralbetra.aichren.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.ralbetra.aichren.adapter.NoticeAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Notice;
import com.ralbetra.aichren.widget.LoadingDialogs;

public final class NoticeListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
    NoticeAdapter noticeAdapter;
    Activity hostActivity;
    private int type;

    public NoticeListFragment() {
        this.type = 0;
        this.noticeAdapter = null;
        this.hostActivity = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; a missing "type" key gives 0.
        this.type = getArguments().getInt("type", 0);
        if (null == this.hostActivity) {
            this.hostActivity = getActivity();
        }
    }

    @Override
    protected final void setupListView() {
        super.setupListView();
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public final BaseAdapter createAdapter() {
        // Created once and reused, so the callbacks update the same adapter the list shows.
        if (null == this.noticeAdapter) {
            this.noticeAdapter = new NoticeAdapter(this.hostActivity);
        }
        return this.noticeAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Notice notice = this.noticeAdapter.getNotice(position);
        if (null != notice) {
            LoadingDialogs.showLoading(this.hostActivity, "");
            HttpRequest.getNoticeDetail(notice.getId(), new NoticeDetailCallBack(this, new NoticeTypeRef(this)));
        }
    }

    @Override
    public final boolean canLoadMore() {
        // Returning false keeps the base list from asking for further pages.
        return false;
    }

    @Override
    public final void loadPage(int page) {
        // Before the refresh layout exists, no request is sent.
        if (null != this.refreshLayout) {
            this.refreshLayout.setRefreshing(true);
            // The page number is not passed on; each call requests the full list of this type.
            HttpRequest.getNoticeList(this.type, new NoticeListCallBack(this, new NoticeListTypeRef(this)));
        }
    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final void onRefresh() {
        loadPage(1);
    }
}

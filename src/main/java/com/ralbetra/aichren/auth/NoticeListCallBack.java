/*
 * Fills the notice list. A non-null response list replaces the adapter's whole list instead of
 * being appended, and the adapter is told to redraw. A null list keeps the old items. Finishing
 * the request stops the fragment's refresh spinner.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.adapter.NoticeAdapter;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.Notice;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class NoticeListCallBack extends HttpCallBack {
    final NoticeListFragment owner;

    NoticeListCallBack(NoticeListFragment owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
        List<Notice> notices = (List) container.getData();
        if (null != notices) {
            NoticeAdapter adapter = this.owner.noticeAdapter;
            adapter.notices = notices;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.owner.refreshLayout.setRefreshing(false);
    }
}

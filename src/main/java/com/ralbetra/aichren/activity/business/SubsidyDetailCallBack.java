package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.adapter.CustomerAdapter;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.SelfCreditDetail;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

/**
 * Here loadMore true appends and bumps page, while false replaces the list and updates the count.
 */
final class SubsidyDetailCallBack extends HttpCallBack
{

    final SubsidyDetailActivity activity;

    final boolean loadMore;

    SubsidyDetailCallBack(SubsidyDetailActivity activity, TypeReference typeReference, boolean loadMore)
    {
        super(typeReference);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        activity.detail = (SelfCreditDetail) resultContainer.getData();
        // When detail or its list is null, customers keeps the previous page, and the code below
        // works on that old list.
        if (activity.detail != null && activity.detail.getList() != null)
        {
            activity.hasMore = activity.detail.getList().isHaveNextPage();
            activity.customers = activity.detail.getList().getRows();
            SubsidyDetailActivity.bindContent(activity);
        }
        // An appended page (loadMore true) follows rows already shown, so one without rows brings no
        // empty view over them.
        activity.noDataLayout.setVisibility((!loadMore && (activity.customers == null || activity.customers.isEmpty())) ? View.VISIBLE : View.GONE);
        if (loadMore)
        {
            // 追加本页数据，已包含时不重复添加
            CustomerAdapter adapter = activity.adapter;
            if (adapter.items == null)
            {
                adapter.items = new ArrayList<>();
            }
            // A reply without rows adds nothing, and containsAll skips the page kept from an earlier
            // reply when this one has no list; page moves forward only past a page that was added.
            if (activity.customers != null && !adapter.items.containsAll(activity.customers))
            {
                adapter.items.addAll(activity.customers);
                activity.page++;
            }
            adapter.notifyDataSetChanged();
        }
        else
        {
            activity.adapter.setItems(activity.customers);
            SubsidyDetailActivity.moveToSecondPage(activity);
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.refreshLayout.setLoading(false);
        activity.refreshLayout.setRefreshing(false);
    }
}

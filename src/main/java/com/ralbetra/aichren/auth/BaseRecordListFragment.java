/*
 * Same list scaffolding as BaseListFragment, but loading is driven by a refresh flag instead of a
 * page number. setupListView creates the adapter, registers RecordAdapterObserver to toggle
 * emptyView, installs RecordScrollListener and calls loadData with initialLoad. Subclasses keep
 * their own page counter inside loadData. The root view is inflated once and reused on later
 * onCreateView calls.
 */
package com.ralbetra.aichren.auth;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ralbetra.aichren.R;

/**
 * 基础的列表Fragment，实现了一些基础的功能
 */
abstract class BaseRecordListFragment extends BaseStatFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 底部的圆圈进度条，加载更多时显示
     */
    protected ProgressBar progressBar;

    /**
     * 列表没有数据时显示的View
     */
    View emptyView;

    /**
     * 下拉刷新的容器
     */
    protected SwipeRefreshLayout refreshLayout = null;

    /**
     * 列表
     */
    protected ListView listView = null;

    /**
     * 数据观察者
     */
    private DataSetObserver dataObserver = new RecordAdapterObserver(this);
    /**
     * 视图
     */
    protected FrameLayout rootView;

    BaseAdapter adapter;

    /**
     * Starts true so the first loadData from setupListView is a refresh; RecordScrollListener
     * clears it once it has triggered a load-more.
     */
    boolean initialLoad = true;

    @Override
    public abstract void onRefresh();

    public abstract BaseAdapter createAdapter();

    public abstract boolean canLoadMore();

    public abstract void loadMore();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Built only once; a recreated view hierarchy reuses this rootView without running
        // setupListView again.
        if (rootView == null) {
            rootView = (FrameLayout) inflater.inflate(R.layout.list_view_container, container, false);
            listView = (ListView) rootView.findViewById(R.id.list_view);
            progressBar = (ProgressBar) rootView.findViewById(R.id.pull_to_refresh_progress);
            emptyView = rootView.findViewById(R.id.empty_container);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setColorSchemeResources(R.color.theme_color_2,
                    R.color.theme_color_3,
                    R.color.theme_color_1);
            setupListView();
        }

        // 	因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        onRefresh();
    }

    protected void setupListView() {
        adapter = createAdapter();
        adapter.registerDataSetObserver(dataObserver);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new RecordScrollListener(this));
        // Passes true on the first build, so the subclass starts from its first page rather than
        // advancing one.
        loadData(initialLoad);
    }

    public abstract void loadData(boolean isRefresh);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister errors, such as for an observer that is not registered, are swallowed so
        // onDestroyView completes.
        if (adapter != null && dataObserver != null) {
            try {
                adapter.unregisterDataSetObserver(dataObserver);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_push_left_in,
                R.anim.activity_slide_push_left_out);
    }
}

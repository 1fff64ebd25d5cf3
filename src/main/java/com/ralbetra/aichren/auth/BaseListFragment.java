/*
 * Base for a pull-to-refresh, paged list screen. onCreateView inflates the container layout, wires
 * the swipe layout to onRefresh and calls setupListView. setupListView creates the subclass
 * adapter, attaches ListAdapterObserver to toggle emptyView, installs ListScrollListener to call
 * canLoadMore and loadMore near the bottom, and requests page 1 through loadPage. Later
 * onCreateView calls reuse the same rootView without running setup again. onLazyLoad reruns
 * onRefresh, and onDestroyView detaches the observer.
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
abstract class BaseListFragment extends BaseStatFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 底部的圆圈进度条，加载更多时显示
     */
    protected ProgressBar progressBar;

    /**
     * 列表没有数据时显示的View
     */
    protected View emptyView;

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
    private DataSetObserver dataObserver = new ListAdapterObserver(this);
    /**
     * 视图
     */
    protected FrameLayout rootView;

    /**
     * Package-visible so ListAdapterObserver can read its count; it is assigned only in
     * setupListView.
     */
    BaseAdapter adapter;

    @Override
    public abstract void onRefresh();

    public abstract BaseAdapter createAdapter();

    public abstract boolean canLoadMore();

    public abstract void loadMore();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view tree is built only while rootView is null; later calls return the kept
        // rootView, so setupListView and its page-1 load do not run again.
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
        // The observer is registered before the adapter is attached and before the first load, so
        // the first notifyDataSetChanged already updates emptyView.
        adapter.registerDataSetObserver(dataObserver);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
        loadPage(1);
    }

    public abstract void loadPage(int pageIndex);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exceptions from unregistering, such as for an observer that is no longer registered, are
        // ignored so tear-down goes on.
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
        // Every activity started through this fragment, including by subclasses calling
        // super.startActivity, gets the left slide transition; getActivity() must not be null
        // here.
        getActivity().overridePendingTransition(R.anim.activity_slide_push_left_in,
                R.anim.activity_slide_push_left_out);
    }
}

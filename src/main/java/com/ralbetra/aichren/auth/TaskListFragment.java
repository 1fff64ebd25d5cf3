/*
 * Task list paged by pageIndex, for the task type given in the arguments. loadData resets or
 * advances pageIndex and sends one request with taskCallback. TaskListMessageHandler then stores
 * hasNextPage and fills taskAdapter, and TaskListCallBack clears loading. canLoadMore needs
 * loading to be off and a next page to exist. Tapping a row opens TaskDetailsActivity for that
 * task's id.
 */
package com.ralbetra.aichren.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.TaskDetailsActivity;
import com.ralbetra.aichren.adapter.TaskAdapter;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.TaskBean;
import com.ralbetra.aichren.util.UiUtil;

public final class TaskListFragment extends BaseRecordListFragment implements AdapterView.OnItemClickListener {
    /**
     * Only "canRec" and "unRec" send requests; the empty default from a missing argument sends
     * none.
     */
    private String taskType;
    /**
     * ListView的adapter
     */
    TaskAdapter taskAdapter = null;
    /**
     * 请求的页码
     */
    int pageIndex = 1;
    /**
     * 是否有更多数据
     */
    boolean hasNextPage = true;
    /**
     * 更新UI的handler
     */
    Handler handler = new Handler(new TaskListMessageHandler(this));
    /**
     * 数据加载回调函数
     */
    private HttpCallBack taskCallback = new TaskListCallBack(this, new TaskListTypeReference(this));
    boolean loading = false;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskType = getArguments().getString("type", "");
    }

    @Override
    public BaseAdapter createAdapter() {
        if (taskAdapter == null) {
            taskAdapter = new TaskAdapter(getActivity());
        }
        return taskAdapter;
    }

    @Override
    protected void setupListView() {
        super.setupListView();
        // Row clicks are wired after the base setup, which has already created the adapter and
        // started the first load.
        listView.setOnItemClickListener(this);
    }

    /**
     * 是否可以进行加载更多数据操作
     *
     * @return
     */
    @Override
    public boolean canLoadMore() {
        // hasNextPage starts true, so a load-more is allowed before the first response arrives.
        return !loading && hasNextPage;
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否是刷新
     */
    @Override
    public void loadData(boolean isRefresh) {
        // The page index is bumped before the request; if a load-more fails, TaskListCallBack
        // steps it back.
        loading = true;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            // For example, pageIndex 3 becomes 4 for a load-more, while a refresh goes back to 1
            // from any page.
            pageIndex++;
        }
        if (!TextUtils.isEmpty(taskType)) {
            switch (taskType) {
                case "canRec":
                    HttpRequest.getTaskList(pageIndex, "canRec", taskCallback);
                    break;
                case "unRec":
                    HttpRequest.getTaskList(pageIndex, "unRec", taskCallback);
                    break;
            }
        }
    }

    @Override
    public void loadMore() {
        progressBar.setVisibility(View.VISIBLE);
        loadData(false);
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskBean task = taskAdapter.taskAt(position);
        // A missing task or an empty id shows the deleted-item toast instead of opening the
        // details screen.
        if (task != null && !TextUtils.isEmpty(task.getId())) {
            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            intent.putExtra("task", task.getId());
            // super.startActivity still goes through the base override, so the slide transition
            // applies.
            super.startActivity(intent);
        } else {
            UiUtil.showToastRes(getActivity(), R.string.item_deleted, 0);
        }
    }
}

/*
 * Applies a page of tasks on the handler's thread. It ignores the message if the activity is gone,
 * stores hasNextPage, replaces or extends taskAdapter's list, and notifies the adapter so
 * RecordAdapterObserver updates the empty view.
 */
package com.ralbetra.aichren.auth;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.adapter.TaskAdapter;
import com.ralbetra.aichren.http.PageList;
import com.ralbetra.aichren.model.TaskBean;
import com.ralbetra.aichren.util.ListUtils;

import java.util.List;

final class TaskListMessageHandler implements Handler.Callback {

    final TaskListFragment fragment;

    TaskListMessageHandler(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() ) {
            return false;
        }
        PageList<TaskBean> data = (PageList<TaskBean>) msg.obj;
        if (data != null) {
            fragment.hasNextPage = data.isHaveNextPage();
            List<TaskBean> tasks = data.getRows();
            if (fragment.taskAdapter != null) {
                TaskAdapter taskAdapter = fragment.taskAdapter;
                // pageIndex is the page last requested, read when the message is handled, so the
                // choice between replacing and appending depends on it still matching this
                // response.
                if (fragment.pageIndex == 1) {
                    // Nulls are stripped only on the first page. Rows of later pages are
                    // added as they come.
                    taskAdapter.tasks = ListUtils.removeNulls(tasks);
                } else if (tasks != null) {
                    taskAdapter.tasks.addAll(tasks);
                }
                // The adapter is notified even when no rows were added.
                taskAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}

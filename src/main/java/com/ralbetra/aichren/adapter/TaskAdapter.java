/*
 * Lists tasks as rows showing a title and a status label whose text and background follow the
 * task's result string. Rows are inflated once, with their two text views cached in a
 * TaskViewHolder tag. Later binds reuse that holder and reset the status before applying the
 * matching result.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.TaskBean;

import java.util.ArrayList;
import java.util.List;

public final class TaskAdapter extends BaseAdapter {
    private Context context;
    
    /**
     * Public and replaceable by callers. getCount treats null as zero rows.
     */
    public List<TaskBean> tasks;
    
    public TaskAdapter(Context context) {
        this.tasks = new ArrayList<TaskBean>();
        this.context = context;
    }

    @Override
    public final int getCount() {
        return (tasks == null) ? 0 : tasks.size();
    }

    @Override
    public final Object getItem(int position) {
        return taskAt(position);
    }

    public final TaskBean taskAt(int position) {
        return tasks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder viewHolder = null;
        TaskBean taskBean = taskAt(position);

        // Any non-null recycled view is assumed to carry the TaskViewHolder tag set below.
        if (convertView != null) {
            viewHolder = (TaskViewHolder) convertView.getTag();
        } else {
            viewHolder = new TaskViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.task_item, parent, false);
            
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.taskStatusText);
            
            convertView.setTag(viewHolder);
        }

        // A null task leaves the row untouched.
        if(taskBean != null) {
            viewHolder.titleText.setText(taskBean.getTaskTitle());
            
            // Cleared first, so an empty or unknown result shows no status rather than the
            // row's previous item's.
            viewHolder.statusText.setText("");
            // Resource id 0 removes the background.
            viewHolder.statusText.setBackgroundResource(0);
            if (!TextUtils.isEmpty(taskBean.getResult())) {
                // Only the exact strings "view", "start" and "finish" map to a label and colour
                // (sky, yellow and green). Other values keep the cleared state.
                switch (taskBean.getResult()) {
                    case "view":
                        viewHolder.statusText.setText(R.string.handle_task_status_view);
                        viewHolder.statusText.setBackgroundResource(R.drawable.label_sky);
                        break;
                        
                    case "start":
                        viewHolder.statusText.setText(R.string.handle_task_status_start);
                        viewHolder.statusText.setBackgroundResource(R.drawable.label_yellow);
                        break;
                        
                    case "finish":
                        viewHolder.statusText.setText(R.string.handle_task_status_finish);
                        viewHolder.statusText.setBackgroundResource(R.drawable.label_green);
                        break;
                }
            }
        }

        return convertView;
    }

}

/*
 * Public holder for a task row's title and status views, created by TaskAdapter with a reference
 * back to it.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

public final class TaskViewHolder {
    public final TaskAdapter adapter;
    public TextView titleText;
    public TextView statusText;
    
    public TaskViewHolder(TaskAdapter adapter) {
        this.adapter = adapter;
    }
}

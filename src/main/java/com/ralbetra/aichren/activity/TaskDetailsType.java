/*
 * fastjson TypeReference that parses the task details response data into a TaskDetails object.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.TaskDetails;
import com.alibaba.fastjson.TypeReference;

final class TaskDetailsType extends TypeReference<TaskDetails> {

    final TaskDetailsActivity activity;

    TaskDetailsType (TaskDetailsActivity activity) {
        this.activity = activity;
    }
}
